/*
 * Builds SearchViewModel instances for Dagger from six interactor providers, covering search
 * history, discovery courses, the user profile and course enrollment. The providers are stored at
 * construction and resolved together on each get(). The results go, in a fixed order, to
 * newInstance, which calls the view model constructor. No view model is cached here, so each get()
 * returns a new one.
 */
package org.evlazo.academy.presentation.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses;
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment;
import org.evlazo.academy.domain.interactors.search.DeleteSearchHistory;
import org.evlazo.academy.domain.interactors.search.GetSearchHistory;
import org.evlazo.academy.domain.interactors.search.PostSearchText;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<GetSearchHistory> getSearchHistoryProvider;

  /**
   * Holds the PostSearchText provider; its value fills the second constructor slot.
   */
  private final Provider<PostSearchText> postSearchHistoryProvider;

  private final Provider<DeleteSearchHistory> deleteSearchHistoryProvider;

  private final Provider<GetDiscoverLearningCourses> getDiscoveryCoursesProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<PostCourseEnrollment> postCourseEnrollmentProvider;

  public SearchViewModel_Factory(Provider<GetSearchHistory> getSearchHistoryProvider,
      Provider<PostSearchText> postSearchHistoryProvider,
      Provider<DeleteSearchHistory> deleteSearchHistoryProvider,
      Provider<GetDiscoverLearningCourses> getDiscoveryCoursesProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider) {
    this.getSearchHistoryProvider = getSearchHistoryProvider;
    this.postSearchHistoryProvider = postSearchHistoryProvider;
    this.deleteSearchHistoryProvider = deleteSearchHistoryProvider;
    this.getDiscoveryCoursesProvider = getDiscoveryCoursesProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.postCourseEnrollmentProvider = postCourseEnrollmentProvider;
  }

  @Override
  public SearchViewModel get() {
    // Reads all six providers on every call, in the same order as the SearchViewModel constructor
    // parameters. An exception from any provider propagates, and no view model is built.
    return newInstance(getSearchHistoryProvider.get(), postSearchHistoryProvider.get(), deleteSearchHistoryProvider.get(), getDiscoveryCoursesProvider.get(), getUserProfileProvider.get(), postCourseEnrollmentProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory over the given providers.
   */
  public static SearchViewModel_Factory create(
      Provider<GetSearchHistory> getSearchHistoryProvider,
      Provider<PostSearchText> postSearchHistoryProvider,
      Provider<DeleteSearchHistory> deleteSearchHistoryProvider,
      Provider<GetDiscoverLearningCourses> getDiscoveryCoursesProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider) {
    return new SearchViewModel_Factory(getSearchHistoryProvider, postSearchHistoryProvider, deleteSearchHistoryProvider, getDiscoveryCoursesProvider, getUserProfileProvider, postCourseEnrollmentProvider);
  }

  /**
   * Direct path that takes ready-made interactors. The argument order must match the
   * SearchViewModel constructor, to which this method forwards them unchanged.
   */
  public static SearchViewModel newInstance(GetSearchHistory getSearchHistory,
      PostSearchText postSearchHistory, DeleteSearchHistory deleteSearchHistory,
      GetDiscoverLearningCourses getDiscoveryCourses, GetUserProfile getUserProfile,
      PostCourseEnrollment postCourseEnrollment) {
    return new SearchViewModel(getSearchHistory, postSearchHistory, deleteSearchHistory, getDiscoveryCourses, getUserProfile, postCourseEnrollment);
  }
}
