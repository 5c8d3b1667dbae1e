/*
 * Creates MyLearningOfflineViewModel objects from six use-case providers: GetDetailOfflineCourses,
 * IsDeviceConnected, GetCourseDetail, GetUserProfile, GetOfflineFolder and DeleteOfflineCourse.
 * The public constructor or the static create stores the providers once. Each get call reads one
 * value from every provider and passes them to newInstance, which invokes the view model
 * constructor. Callers that already hold the dependencies can call newInstance directly.
 */
package org.evlazo.academy.presentation.learning.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetDetailOfflineCourses;
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.offline.DeleteOfflineCourse;
import org.evlazo.academy.domain.offline.GetOfflineFolder;

public final class MyLearningOfflineViewModel_Factory implements Factory<MyLearningOfflineViewModel> {
  private final Provider<GetDetailOfflineCourses> getOfflineCoursesProvider;

  private final Provider<IsDeviceConnected> isDeviceConnectedProvider;

  private final Provider<GetCourseDetail> getCourseStructureProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<GetOfflineFolder> getOfflineFolderProvider;

  private final Provider<DeleteOfflineCourse> deleteOfflineCourseProvider;

  public MyLearningOfflineViewModel_Factory(
      Provider<GetDetailOfflineCourses> getOfflineCoursesProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider,
      Provider<DeleteOfflineCourse> deleteOfflineCourseProvider) {
    this.getOfflineCoursesProvider = getOfflineCoursesProvider;
    this.isDeviceConnectedProvider = isDeviceConnectedProvider;
    this.getCourseStructureProvider = getCourseStructureProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getOfflineFolderProvider = getOfflineFolderProvider;
    this.deleteOfflineCourseProvider = deleteOfflineCourseProvider;
  }

  @Override
  public MyLearningOfflineViewModel get() {
    // All six providers are read on each call, in constructor order, so every get returns a fresh
    // view model. A provider that throws stops construction before the view model constructor
    // runs.
    return newInstance(getOfflineCoursesProvider.get(), isDeviceConnectedProvider.get(), getCourseStructureProvider.get(), getUserProfileProvider.get(), getOfflineFolderProvider.get(), deleteOfflineCourseProvider.get());
  }

  public static MyLearningOfflineViewModel_Factory create(
      Provider<GetDetailOfflineCourses> getOfflineCoursesProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<GetCourseDetail> getCourseStructureProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider,
      Provider<DeleteOfflineCourse> deleteOfflineCourseProvider) {
    // No provider is read here; resolution waits until get.
    return new MyLearningOfflineViewModel_Factory(getOfflineCoursesProvider, isDeviceConnectedProvider, getCourseStructureProvider, getUserProfileProvider, getOfflineFolderProvider, deleteOfflineCourseProvider);
  }

  /**
   * The parameters feed the constructor by position: offline courses, connectivity, course detail,
   * user profile, offline folder, delete course. All six types differ, so a change to the
   * constructor's parameter list shows up here as a compile error rather than as swapped
   * dependencies.
   */
  public static MyLearningOfflineViewModel newInstance(GetDetailOfflineCourses getOfflineCourses,
      IsDeviceConnected isDeviceConnected, GetCourseDetail getCourseStructure,
      GetUserProfile getUserProfile, GetOfflineFolder getOfflineFolder,
      DeleteOfflineCourse deleteOfflineCourse) {
    return new MyLearningOfflineViewModel(getOfflineCourses, isDeviceConnected, getCourseStructure, getUserProfile, getOfflineFolder, deleteOfflineCourse);
  }
}
