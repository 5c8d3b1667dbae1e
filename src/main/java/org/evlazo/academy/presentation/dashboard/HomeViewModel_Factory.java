/*
 * Builds HomeViewModel instances for the dependency graph. The constructor stores thirteen
 * providers, one for each use case or service the view model takes. get asks each provider for its
 * value and passes all thirteen, in a fixed order, to newInstance, which calls the view model
 * constructor. create is a static wrapper over the constructor, and newInstance can be called
 * directly with values that are already resolved. Because the providers are read in get and not in
 * the constructor, no dependency is resolved until a view model is requested.
 */
package org.evlazo.academy.presentation.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.data.local.cache.CacheManager;
import org.evlazo.academy.domain.interactors.FetchDiscoveryCourses;
import org.evlazo.academy.domain.interactors.GetFilteredCourses;
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.GetRecommendedCourses;
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment;
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment;
import org.evlazo.academy.domain.interactors.user.GetShouldDisplayGreetings;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.PutMfaEmailVerification;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependency is resolved only when get
   * runs and can differ between view model instances.
   */
  private final Provider<GetRecommendedCourses> getRecommendedCoursesProvider;

  private final Provider<GetShouldDisplayGreetings> getShouldDisplayGreetingsProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<GetFilteredCourses> getFilteredCoursesProvider;

  /**
   * Supplies the PutMfaEmailVerification use case, which is passed fifth to the view model under
   * the name requestMfaEmailVerification.
   */
  private final Provider<PutMfaEmailVerification> requestMfaEmailVerificationProvider;

  /**
   * Typed as GetCourseDetail and passed sixth, as the getCourseStructure argument of newInstance.
   */
  private final Provider<GetCourseDetail> getCourseStructureProvider;

  private final Provider<PostCourseEnrollment> postCourseEnrollmentProvider;

  private final Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider;

  /**
   * Provides IsDeviceConnected, which, like the others, is resolved only when get is called.
   */
  private final Provider<IsDeviceConnected> isDeviceConnectedProvider;

  private final Provider<FetchDiscoveryCourses> fetchDiscoveryCoursesProvider;

  private final Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider;

  private final Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider;

  /**
   * Last in every parameter list. The constructor, create, get and newInstance all keep the same
   * thirteen-slot order.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public HomeViewModel_Factory(Provider<GetRecommendedCourses> getRecommendedCoursesProvider,
      Provider<GetShouldDisplayGreetings> getShouldDisplayGreetingsProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetFilteredCourses> getFilteredCoursesProvider,
      Provider<PutMfaEmailVerification> requestMfaEmailVerificationProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<FetchDiscoveryCourses> fetchDiscoveryCoursesProvider,
      Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider,
      Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.getRecommendedCoursesProvider = getRecommendedCoursesProvider;
    this.getShouldDisplayGreetingsProvider = getShouldDisplayGreetingsProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getFilteredCoursesProvider = getFilteredCoursesProvider;
    this.requestMfaEmailVerificationProvider = requestMfaEmailVerificationProvider;
    this.getCourseStructureProvider = getCourseStructureProvider;
    this.postCourseEnrollmentProvider = postCourseEnrollmentProvider;
    this.postCourseUnEnrollmentProvider = postCourseUnEnrollmentProvider;
    this.isDeviceConnectedProvider = isDeviceConnectedProvider;
    this.fetchDiscoveryCoursesProvider = fetchDiscoveryCoursesProvider;
    this.getHelpfulTipsVisibilityProvider = getHelpfulTipsVisibilityProvider;
    this.setHelpfulTipsVisibilityProvider = setHelpfulTipsVisibilityProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Calls each provider's get once, left to right, in constructor parameter order, and hands the
    // results to newInstance. A provider that returns a new object per call gives each
    // HomeViewModel its own instance, while a scoped provider shares one across them.
    return newInstance(getRecommendedCoursesProvider.get(), getShouldDisplayGreetingsProvider.get(), getUserProfileProvider.get(), getFilteredCoursesProvider.get(), requestMfaEmailVerificationProvider.get(), getCourseStructureProvider.get(), postCourseEnrollmentProvider.get(), postCourseUnEnrollmentProvider.get(), isDeviceConnectedProvider.get(), fetchDiscoveryCoursesProvider.get(), getHelpfulTipsVisibilityProvider.get(), setHelpfulTipsVisibilityProvider.get(), cacheManagerProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor. It caches nothing, so each call yields a
   * separate factory holding the same providers.
   */
  public static HomeViewModel_Factory create(
      Provider<GetRecommendedCourses> getRecommendedCoursesProvider,
      Provider<GetShouldDisplayGreetings> getShouldDisplayGreetingsProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetFilteredCourses> getFilteredCoursesProvider,
      Provider<PutMfaEmailVerification> requestMfaEmailVerificationProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<FetchDiscoveryCourses> fetchDiscoveryCoursesProvider,
      Provider<GetHelpfulTipsVisibility> getHelpfulTipsVisibilityProvider,
      Provider<SetHelpfulTipsVisibility> setHelpfulTipsVisibilityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HomeViewModel_Factory(getRecommendedCoursesProvider, getShouldDisplayGreetingsProvider, getUserProfileProvider, getFilteredCoursesProvider, requestMfaEmailVerificationProvider, getCourseStructureProvider, postCourseEnrollmentProvider, postCourseUnEnrollmentProvider, isDeviceConnectedProvider, fetchDiscoveryCoursesProvider, getHelpfulTipsVisibilityProvider, setHelpfulTipsVisibilityProvider, cacheManagerProvider);
  }

  /**
   * Takes resolved values instead of providers, for callers that already hold them. Because get
   * funnels through here, both paths reach the HomeViewModel constructor with the same argument
   * order.
   */
  public static HomeViewModel newInstance(GetRecommendedCourses getRecommendedCourses,
      GetShouldDisplayGreetings getShouldDisplayGreetings, GetUserProfile getUserProfile,
      GetFilteredCourses getFilteredCourses,
      PutMfaEmailVerification requestMfaEmailVerification, GetCourseDetail getCourseStructure,
      PostCourseEnrollment postCourseEnrollment,
      PostCourseUnEnrollment postCourseUnEnrollment, IsDeviceConnected isDeviceConnected,
      FetchDiscoveryCourses fetchDiscoveryCourses,
      GetHelpfulTipsVisibility getHelpfulTipsVisibility,
      SetHelpfulTipsVisibility setHelpfulTipsVisibility, CacheManager cacheManager) {
    // Passes the thirteen values straight through in the order received; any reordering here must
    // match the HomeViewModel constructor.
    return new HomeViewModel(getRecommendedCourses, getShouldDisplayGreetings, getUserProfile, getFilteredCourses, requestMfaEmailVerification, getCourseStructure, postCourseEnrollment, postCourseUnEnrollment, isDeviceConnected, fetchDiscoveryCourses, getHelpfulTipsVisibility, setHelpfulTipsVisibility, cacheManager);
  }
}
