/*
 * Builds the learning screen's ViewModel from fifteen dependencies: a SavedStateHandle plus
 * course, summary, profile, connectivity and offline interactors. The constructor stores one
 * Provider per dependency without resolving any of them. get() resolves all fifteen in parameter
 * order and passes them to newInstance, which invokes the ViewModel constructor. create wraps
 * providers into a factory, newInstance takes already-built values, and both must list arguments
 * in the same order as the ViewModel constructor.
 */
package org.evlazo.academy.presentation.learning;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetAwardsSummary;
import org.evlazo.academy.domain.interactors.GetCompletedCourses;
import org.evlazo.academy.domain.interactors.GetFilteredCourses;
import org.evlazo.academy.domain.interactors.GetLearnerSummary;
import org.evlazo.academy.domain.interactors.GetPaginatedFilteredCourses;
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment;
import org.evlazo.academy.domain.interactors.offline.GetOfflineCourses;
import org.evlazo.academy.domain.interactors.user.GetAuthProfile;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile;
import org.evlazo.academy.domain.offline.DeleteOfflineCourse;
import org.evlazo.academy.domain.offline.GetOfflineFolder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyLearningViewModel_Factory implements Factory<MyLearningViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetFilteredCourses> getFilteredCoursesProvider;

  private final Provider<GetLearnerSummary> getLearnerSummaryProvider;

  private final Provider<GetAwardsSummary> getAwardsSummaryProvider;

  private final Provider<GetCompletedCourses> getCompletedCoursesProvider;

  // The field name says FilterCourses but its type is GetPaginatedFilteredCourses. The type and
  // the position decide where the value lands.
  private final Provider<GetPaginatedFilteredCourses> getPaginatedFilterCoursesProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  // The field is named getCourseStructureProvider yet holds a GetCourseDetail provider. The
  // ViewModel receives that value in its GetCourseDetail parameter slot.
  private final Provider<GetCourseDetail> getCourseStructureProvider;

  private final Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider;

  // This provider is resolved once, when the ViewModel is created, like the rest. The ViewModel
  // then keeps that single IsDeviceConnected object, because it receives an instance and not this
  // provider.
  private final Provider<IsDeviceConnected> isDeviceConnectedProvider;

  private final Provider<GetOfflineCourses> getOfflineCoursesProvider;

  private final Provider<GetOfflineFolder> getOfflineFolderProvider;

  private final Provider<DeleteOfflineCourse> deleteOfflineCourseProvider;

  private final Provider<GetAuthProfile> getAuthProfileProvider;

  // The field is typed UpdateUserProfile although it is named patchUserProfileProvider. The
  // ViewModel receives it as its last argument.
  private final Provider<UpdateUserProfile> patchUserProfileProvider;

  // Assigns each of the fifteen providers to its field. No provider is called here, so building
  // the factory does no dependency work and cannot fail on a dependency.
  public MyLearningViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFilteredCourses> getFilteredCoursesProvider,
      Provider<GetLearnerSummary> getLearnerSummaryProvider,
      Provider<GetAwardsSummary> getAwardsSummaryProvider,
      Provider<GetCompletedCourses> getCompletedCoursesProvider,
      Provider<GetPaginatedFilteredCourses> getPaginatedFilterCoursesProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<GetOfflineCourses> getOfflineCoursesProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider,
      Provider<DeleteOfflineCourse> deleteOfflineCourseProvider,
      Provider<GetAuthProfile> getAuthProfileProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getFilteredCoursesProvider = getFilteredCoursesProvider;
    this.getLearnerSummaryProvider = getLearnerSummaryProvider;
    this.getAwardsSummaryProvider = getAwardsSummaryProvider;
    this.getCompletedCoursesProvider = getCompletedCoursesProvider;
    this.getPaginatedFilterCoursesProvider = getPaginatedFilterCoursesProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getCourseStructureProvider = getCourseStructureProvider;
    this.postCourseUnEnrollmentProvider = postCourseUnEnrollmentProvider;
    this.isDeviceConnectedProvider = isDeviceConnectedProvider;
    this.getOfflineCoursesProvider = getOfflineCoursesProvider;
    this.getOfflineFolderProvider = getOfflineFolderProvider;
    this.deleteOfflineCourseProvider = deleteOfflineCourseProvider;
    this.getAuthProfileProvider = getAuthProfileProvider;
    this.patchUserProfileProvider = patchUserProfileProvider;
  }

  // A call runs all fifteen providers once each and constructs a fresh MyLearningViewModel, so two
  // calls mean thirty provider lookups and two separate ViewModels. If any provider throws, no
  // ViewModel is created and the exception propagates out of get().
  @Override
  public MyLearningViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getFilteredCoursesProvider.get(), getLearnerSummaryProvider.get(), getAwardsSummaryProvider.get(), getCompletedCoursesProvider.get(), getPaginatedFilterCoursesProvider.get(), getUserProfileProvider.get(), getCourseStructureProvider.get(), postCourseUnEnrollmentProvider.get(), isDeviceConnectedProvider.get(), getOfflineCoursesProvider.get(), getOfflineFolderProvider.get(), deleteOfflineCourseProvider.get(), getAuthProfileProvider.get(), patchUserProfileProvider.get());
  }

  // Static counterpart of the constructor, taking the same fifteen providers in the same order.
  public static MyLearningViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetFilteredCourses> getFilteredCoursesProvider,
      Provider<GetLearnerSummary> getLearnerSummaryProvider,
      Provider<GetAwardsSummary> getAwardsSummaryProvider,
      Provider<GetCompletedCourses> getCompletedCoursesProvider,
      Provider<GetPaginatedFilteredCourses> getPaginatedFilterCoursesProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<GetOfflineCourses> getOfflineCoursesProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider,
      Provider<DeleteOfflineCourse> deleteOfflineCourseProvider,
      Provider<GetAuthProfile> getAuthProfileProvider,
      Provider<UpdateUserProfile> patchUserProfileProvider) {
    return new MyLearningViewModel_Factory(savedStateHandleProvider, getFilteredCoursesProvider, getLearnerSummaryProvider, getAwardsSummaryProvider, getCompletedCoursesProvider, getPaginatedFilterCoursesProvider, getUserProfileProvider, getCourseStructureProvider, postCourseUnEnrollmentProvider, isDeviceConnectedProvider, getOfflineCoursesProvider, getOfflineFolderProvider, deleteOfflineCourseProvider, getAuthProfileProvider, patchUserProfileProvider);
  }

  // Passes its fifteen values straight to the constructor by position. A reorder of the
  // ViewModel's parameters must therefore be mirrored here, in create, in the factory constructor
  // and in get().
  public static MyLearningViewModel newInstance(SavedStateHandle savedStateHandle,
      GetFilteredCourses getFilteredCourses, GetLearnerSummary getLearnerSummary,
      GetAwardsSummary getAwardsSummary, GetCompletedCourses getCompletedCourses,
      GetPaginatedFilteredCourses getPaginatedFilterCourses, GetUserProfile getUserProfile,
      GetCourseDetail getCourseStructure, PostCourseUnEnrollment postCourseUnEnrollment,
      IsDeviceConnected isDeviceConnected, GetOfflineCourses getOfflineCourses,
      GetOfflineFolder getOfflineFolder, DeleteOfflineCourse deleteOfflineCourse,
      GetAuthProfile getAuthProfile, UpdateUserProfile patchUserProfile) {
    return new MyLearningViewModel(savedStateHandle, getFilteredCourses, getLearnerSummary, getAwardsSummary, getCompletedCourses, getPaginatedFilterCourses, getUserProfile, getCourseStructure, postCourseUnEnrollment, isDeviceConnected, getOfflineCourses, getOfflineFolder, deleteOfflineCourse, getAuthProfile, patchUserProfile);
  }
}
