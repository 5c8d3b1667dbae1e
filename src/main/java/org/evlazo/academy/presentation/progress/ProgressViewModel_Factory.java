/*
 * Builds ProgressViewModel instances for Dagger from eleven providers: the SavedStateHandle, nine
 * interactors for course, user and progress data, and the PreferencesManager. The providers are
 * only stored at construction. Each get() calls every provider once, in declaration order, and
 * passes the results to newInstance, which runs the view-model constructor. The parameter order
 * shared by the fields, constructor, create, get and newInstance mirrors the view-model
 * constructor and must change in all five places at once.
 */
package org.evlazo.academy.presentation.progress;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.database.PreferencesManager;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgress;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressDates;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressDues;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressHandout;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressRanking;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressUpdate;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.PostWeeklyGoal;

public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  /**
   * Queried first on every get(). The handle it returns is passed to the view model unchanged.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetCourseDetail> getCourseDetailProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<GetCourseProgress> getCourseProgressProvider;

  private final Provider<GetCourseProgressDates> getCourseProgressDatesProvider;

  private final Provider<GetCourseProgressDues> getCourseProgressDuesProvider;

  private final Provider<GetCourseProgressUpdate> getCourseProgressUpdateProvider;

  private final Provider<GetCourseProgressHandout> getCourseProgressHandoutProvider;

  private final Provider<GetCourseProgressRanking> getCourseProgressRankingProvider;

  private final Provider<PostWeeklyGoal> postWeeklyGoalProvider;

  /**
   * The only provider taken from the local database package rather than an interactor package. Its
   * value is passed last.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Assigns without validation, so a null provider is noticed only when get() calls it.
   */
  public ProgressViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseDetail> getCourseDetailProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetCourseProgress> getCourseProgressProvider,
      Provider<GetCourseProgressDates> getCourseProgressDatesProvider,
      Provider<GetCourseProgressDues> getCourseProgressDuesProvider,
      Provider<GetCourseProgressUpdate> getCourseProgressUpdateProvider,
      Provider<GetCourseProgressHandout> getCourseProgressHandoutProvider,
      Provider<GetCourseProgressRanking> getCourseProgressRankingProvider,
      Provider<PostWeeklyGoal> postWeeklyGoalProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCourseDetailProvider = getCourseDetailProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getCourseProgressProvider = getCourseProgressProvider;
    this.getCourseProgressDatesProvider = getCourseProgressDatesProvider;
    this.getCourseProgressDuesProvider = getCourseProgressDuesProvider;
    this.getCourseProgressUpdateProvider = getCourseProgressUpdateProvider;
    this.getCourseProgressHandoutProvider = getCourseProgressHandoutProvider;
    this.getCourseProgressRankingProvider = getCourseProgressRankingProvider;
    this.postWeeklyGoalProvider = postWeeklyGoalProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Every call builds a new ProgressViewModel, and the eleven provider.get() calls run left to
   * right. For example, if getCourseProgressDatesProvider throws, four lookups have already
   * succeeded and the remaining six are never made.
   */
  @Override
  public ProgressViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getCourseDetailProvider.get(), getUserProfileProvider.get(), getCourseProgressProvider.get(), getCourseProgressDatesProvider.get(), getCourseProgressDuesProvider.get(), getCourseProgressUpdateProvider.get(), getCourseProgressHandoutProvider.get(), getCourseProgressRankingProvider.get(), postWeeklyGoalProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Same result as calling the constructor. No instance is cached, so each call wraps the given
   * providers in a new factory.
   */
  public static ProgressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseDetail> getCourseDetailProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetCourseProgress> getCourseProgressProvider,
      Provider<GetCourseProgressDates> getCourseProgressDatesProvider,
      Provider<GetCourseProgressDues> getCourseProgressDuesProvider,
      Provider<GetCourseProgressUpdate> getCourseProgressUpdateProvider,
      Provider<GetCourseProgressHandout> getCourseProgressHandoutProvider,
      Provider<GetCourseProgressRanking> getCourseProgressRankingProvider,
      Provider<PostWeeklyGoal> postWeeklyGoalProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ProgressViewModel_Factory(savedStateHandleProvider, getCourseDetailProvider, getUserProfileProvider, getCourseProgressProvider, getCourseProgressDatesProvider, getCourseProgressDuesProvider, getCourseProgressUpdateProvider, getCourseProgressHandoutProvider, getCourseProgressRankingProvider, postWeeklyGoalProvider, preferencesManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller can skip the providers. get() goes through
   * here as well, so the constructor is invoked in one place only.
   */
  public static ProgressViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCourseDetail getCourseDetail, GetUserProfile getUserProfile,
      GetCourseProgress getCourseProgress, GetCourseProgressDates getCourseProgressDates,
      GetCourseProgressDues getCourseProgressDues, GetCourseProgressUpdate getCourseProgressUpdate,
      GetCourseProgressHandout getCourseProgressHandout,
      GetCourseProgressRanking getCourseProgressRanking, PostWeeklyGoal postWeeklyGoal,
      PreferencesManager preferencesManager) {
    // All eleven parameter types are distinct, so swapping two positional arguments here fails to
    // compile instead of passing the wrong dependency.
    return new ProgressViewModel(savedStateHandle, getCourseDetail, getUserProfile, getCourseProgress, getCourseProgressDates, getCourseProgressDues, getCourseProgressUpdate, getCourseProgressHandout, getCourseProgressRanking, postWeeklyGoal, preferencesManager);
  }
}
