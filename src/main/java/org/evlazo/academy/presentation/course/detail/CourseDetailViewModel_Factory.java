/*
 * Builds a CourseDetailViewModel for Dagger from seventeen dependencies, each reached through its
 * own javax.inject.Provider. The constructor, or the static create(), stores the seventeen
 * providers without resolving them. get() resolves every provider once and forwards the values to
 * newInstance(), which calls the view model constructor with the same seventeen arguments in the
 * same order. The providers cover saved state, user and profile lookups, course detail and
 * overview interactors, enrolment and unenrolment, learning-space queries, a connectivity check
 * and four offline-course interactors. Changing the view model constructor means changing the
 * fields, the constructor, create(), get() and newInstance() together.
 */
package org.evlazo.academy.presentation.course.detail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetDiscoverLearningSpace;
import org.evlazo.academy.domain.interactors.GetGatewayCourseDetail;
import org.evlazo.academy.domain.interactors.GetRandomCourses;
import org.evlazo.academy.domain.interactors.GetVleNewUserDetails;
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.course.GetCourseDetailsOverviewStatus;
import org.evlazo.academy.domain.interactors.course.GetCourseOverview;
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment;
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceCourseSummary;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.offline.AddOfflineCourse;
import org.evlazo.academy.domain.offline.DeleteOfflineCourse;
import org.evlazo.academy.domain.offline.GetOfflineFolder;
import org.evlazo.academy.domain.offline.IsCourseOffline;

/**
 * Keeps only final provider references, so every get() call sees the same bindings.
 */
public final class CourseDetailViewModel_Factory implements Factory<CourseDetailViewModel> {
  /**
   * Supplies the first constructor argument. Only this one is an Android framework type; the other
   * sixteen are domain interactors.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetVleNewUserDetails> getVleNewUserDetailsProvider;

  /**
   * Despite its name this holds a GetCourseDetail provider, filling the third constructor
   * argument.
   */
  private final Provider<GetCourseDetail> getCourseStructureProvider;

  private final Provider<GetGatewayCourseDetail> getGatewayCourseDetailProvider;

  /**
   * Enrolment and unenrolment are separate interactors with separate providers, and both are
   * always resolved on every get(), whichever one the view model later uses.
   */
  private final Provider<PostCourseEnrollment> postCourseEnrollmentProvider;

  private final Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider;

  private final Provider<GetRandomCourses> getRandomCoursesProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  /**
   * The field name differs slightly from its type, GetDiscoverLearningSpace. Only the type decides
   * what Dagger injects.
   */
  private final Provider<GetDiscoverLearningSpace> getDiscoveryLearningSpaceProvider;

  private final Provider<GetLearningSpaceCourseSummary> getLearningSpaceCourseSummaryProvider;

  private final Provider<GetCourseOverview> getCourseOverviewProvider;

  private final Provider<GetCourseDetailsOverviewStatus> getCourseDetailsOverviewStatusProvider;

  /**
   * Resolved once per view model, like the rest. A call on the result happens later, inside the
   * view model, not here.
   */
  private final Provider<IsDeviceConnected> isDeviceConnectedProvider;

  /**
   * This field and the three after it are the four offline-course dependencies, in the order
   * AddOfflineCourse, DeleteOfflineCourse, IsCourseOffline, GetOfflineFolder. They are the last
   * four constructor arguments.
   */
  private final Provider<AddOfflineCourse> addOfflineCourseProvider;

  private final Provider<DeleteOfflineCourse> deleteOfflineCourseProvider;

  private final Provider<IsCourseOffline> isCourseOfflineProvider;

  private final Provider<GetOfflineFolder> getOfflineFolderProvider;

  /**
   * Assigns each provider to its field with no null checks, so a missing binding shows up only
   * when get() first resolves it.
   */
  public CourseDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVleNewUserDetails> getVleNewUserDetailsProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<GetGatewayCourseDetail> getGatewayCourseDetailProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<GetRandomCourses> getRandomCoursesProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetDiscoverLearningSpace> getDiscoveryLearningSpaceProvider,
      Provider<GetLearningSpaceCourseSummary> getLearningSpaceCourseSummaryProvider,
      Provider<GetCourseOverview> getCourseOverviewProvider,
      Provider<GetCourseDetailsOverviewStatus> getCourseDetailsOverviewStatusProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<AddOfflineCourse> addOfflineCourseProvider,
      Provider<DeleteOfflineCourse> deleteOfflineCourseProvider,
      Provider<IsCourseOffline> isCourseOfflineProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getVleNewUserDetailsProvider = getVleNewUserDetailsProvider;
    this.getCourseStructureProvider = getCourseStructureProvider;
    this.getGatewayCourseDetailProvider = getGatewayCourseDetailProvider;
    this.postCourseEnrollmentProvider = postCourseEnrollmentProvider;
    this.postCourseUnEnrollmentProvider = postCourseUnEnrollmentProvider;
    this.getRandomCoursesProvider = getRandomCoursesProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getDiscoveryLearningSpaceProvider = getDiscoveryLearningSpaceProvider;
    this.getLearningSpaceCourseSummaryProvider = getLearningSpaceCourseSummaryProvider;
    this.getCourseOverviewProvider = getCourseOverviewProvider;
    this.getCourseDetailsOverviewStatusProvider = getCourseDetailsOverviewStatusProvider;
    this.isDeviceConnectedProvider = isDeviceConnectedProvider;
    this.addOfflineCourseProvider = addOfflineCourseProvider;
    this.deleteOfflineCourseProvider = deleteOfflineCourseProvider;
    this.isCourseOfflineProvider = isCourseOfflineProvider;
    this.getOfflineFolderProvider = getOfflineFolderProvider;
  }

  @Override
  public CourseDetailViewModel get() {
    // Resolves all seventeen providers left to right and builds a new view model each call. If one
    // provider's get() throws, the later providers are not resolved and no view model is returned.
    // All seventeen types are distinct, so an out-of-order argument fails to compile instead of
    // miswiring.
    return newInstance(savedStateHandleProvider.get(), getVleNewUserDetailsProvider.get(), getCourseStructureProvider.get(), getGatewayCourseDetailProvider.get(), postCourseEnrollmentProvider.get(), postCourseUnEnrollmentProvider.get(), getRandomCoursesProvider.get(), getUserProfileProvider.get(), getDiscoveryLearningSpaceProvider.get(), getLearningSpaceCourseSummaryProvider.get(), getCourseOverviewProvider.get(), getCourseDetailsOverviewStatusProvider.get(), isDeviceConnectedProvider.get(), addOfflineCourseProvider.get(), deleteOfflineCourseProvider.get(), isCourseOfflineProvider.get(), getOfflineFolderProvider.get());
  }

  /**
   * Static equivalent of the constructor. It builds a new factory on every call, since this
   * factory holds per-binding providers and so cannot be a shared singleton.
   */
  public static CourseDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetVleNewUserDetails> getVleNewUserDetailsProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<GetGatewayCourseDetail> getGatewayCourseDetailProvider,
      Provider<PostCourseEnrollment> postCourseEnrollmentProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<GetRandomCourses> getRandomCoursesProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetDiscoverLearningSpace> getDiscoveryLearningSpaceProvider,
      Provider<GetLearningSpaceCourseSummary> getLearningSpaceCourseSummaryProvider,
      Provider<GetCourseOverview> getCourseOverviewProvider,
      Provider<GetCourseDetailsOverviewStatus> getCourseDetailsOverviewStatusProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<AddOfflineCourse> addOfflineCourseProvider,
      Provider<DeleteOfflineCourse> deleteOfflineCourseProvider,
      Provider<IsCourseOffline> isCourseOfflineProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider) {
    return new CourseDetailViewModel_Factory(savedStateHandleProvider, getVleNewUserDetailsProvider, getCourseStructureProvider, getGatewayCourseDetailProvider, postCourseEnrollmentProvider, postCourseUnEnrollmentProvider, getRandomCoursesProvider, getUserProfileProvider, getDiscoveryLearningSpaceProvider, getLearningSpaceCourseSummaryProvider, getCourseOverviewProvider, getCourseDetailsOverviewStatusProvider, isDeviceConnectedProvider, addOfflineCourseProvider, deleteOfflineCourseProvider, isCourseOfflineProvider, getOfflineFolderProvider);
  }

  /**
   * Usable on its own with already-resolved dependencies. The parameter order mirrors the view
   * model constructor exactly.
   */
  public static CourseDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetVleNewUserDetails getVleNewUserDetails, GetCourseDetail getCourseStructure,
      GetGatewayCourseDetail getGatewayCourseDetail, PostCourseEnrollment postCourseEnrollment,
      PostCourseUnEnrollment postCourseUnEnrollment, GetRandomCourses getRandomCourses,
      GetUserProfile getUserProfile, GetDiscoverLearningSpace getDiscoveryLearningSpace,
      GetLearningSpaceCourseSummary getLearningSpaceCourseSummary,
      GetCourseOverview getCourseOverview, GetCourseDetailsOverviewStatus getCourseDetailsOverviewStatus,
      IsDeviceConnected isDeviceConnected, AddOfflineCourse addOfflineCourse,
      DeleteOfflineCourse deleteOfflineCourse, IsCourseOffline isCourseOffline,
      GetOfflineFolder getOfflineFolder) {
    // The only place the view model constructor is called in this class, so get() and direct
    // callers of newInstance() build it identically.
    return new CourseDetailViewModel(savedStateHandle, getVleNewUserDetails, getCourseStructure, getGatewayCourseDetail, postCourseEnrollment, postCourseUnEnrollment, getRandomCourses, getUserProfile, getDiscoveryLearningSpace, getLearningSpaceCourseSummary, getCourseOverview, getCourseDetailsOverviewStatus, isDeviceConnected, addOfflineCourse, deleteOfflineCourse, isCourseOffline, getOfflineFolder);
  }
}
