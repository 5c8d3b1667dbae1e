/*
 * Builds CourseReaderViewModel for Dagger from twenty-six providers. They cover saved state,
 * course and sequence lookups, session cookies, certificates, timed assessments, profile,
 * unenrollment, milestones, connectivity, offline units, SCORM data and session start and stop.
 * The constructor and create only store the providers, and nothing is resolved until get runs. get
 * calls each provider once, in parameter order, and passes the results to newInstance, which calls
 * the ViewModel constructor. That one positional order runs through the fields, the constructor,
 * create, get and newInstance.
 */
package org.evlazo.academy.presentation.course.vle;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.GetCertificateGeneration;
import org.evlazo.academy.domain.interactors.GetLocalSessionCookie;
import org.evlazo.academy.domain.interactors.ResetLocalSessionCookie;
import org.evlazo.academy.domain.interactors.achievements.GetCourseMilestones;
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.course.GetCourseDetailsOverviewStatus;
import org.evlazo.academy.domain.interactors.course.GetCourseOverview;
import org.evlazo.academy.domain.interactors.course.GetCourseSequence;
import org.evlazo.academy.domain.interactors.course.GetSequenceUnitId;
import org.evlazo.academy.domain.interactors.course.GetTimedAssessmentDetails;
import org.evlazo.academy.domain.interactors.course.PostCertificateBadge;
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment;
import org.evlazo.academy.domain.interactors.course.PostVLESessionStart;
import org.evlazo.academy.domain.interactors.course.PostVLESessionStop;
import org.evlazo.academy.domain.interactors.course.UpdateTimedAssessmentDetails;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.offline.AddOfflineUnit;
import org.evlazo.academy.domain.offline.FetchSCORMData;
import org.evlazo.academy.domain.offline.GetOfflineFolder;
import org.evlazo.academy.domain.offline.GetUnitBlocks;
import org.evlazo.academy.domain.offline.IsCourseOffline;
import org.evlazo.academy.domain.offline.IsCourseUnitOffline;
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync;
import org.evlazo.academy.presentation.teams.SectionManager;

/**
 * Silences unchecked and raw-type compiler warnings for the class body. It has no effect at
 * runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseReaderViewModel_Factory implements Factory<CourseReaderViewModel> {
  // Supplies the first constructor argument, an AndroidX SavedStateHandle. That is the key-value
  // state store tied to this ViewModel's owner.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Each field holds a provider rather than an instance, so building the factory resolves no
  // dependency. Dependencies are fetched only inside get.
  private final Provider<GetCourseDetail> getCourseDetailProvider;

  private final Provider<GetSequenceUnitId> getSequenceUnitIdProvider;

  private final Provider<ResetLocalSessionCookie> resetLocalSessionCookieProvider;

  private final Provider<GetLocalSessionCookie> getLocalSessionCookieProvider;

  // Despite its name, this field supplies the GetCourseSequence dependency. It is matched to the
  // sixth constructor argument by position, not by name.
  private final Provider<GetCourseSequence> getCourseXBlocksProvider;

  // Supplies PostCertificateBadge, the seventh argument. The field and parameter names differ from
  // the type, but the pairing is positional.
  private final Provider<PostCertificateBadge> requestCertificateProvider;

  private final Provider<GetCertificateGeneration> getCertificateGenerationProvider;

  private final Provider<GetTimedAssessmentDetails> getTimedAssessmentDetailsProvider;

  // Getter and updater for timed assessments sit next to each other as the ninth and tenth
  // arguments. Keep that order if either is moved.
  private final Provider<UpdateTimedAssessmentDetails> updateTimedAssessmentDetailsProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider;

  // SectionManager comes from the teams presentation package, unlike the surrounding domain
  // interactors. Dagger must still be able to provide it, or get cannot build the ViewModel.
  private final Provider<SectionManager> sectionManagerProvider;

  private final Provider<GetCourseOverview> getCourseOverviewProvider;

  private final Provider<GetCourseDetailsOverviewStatus> getCourseDetailsOverviewStatusProvider;

  private final Provider<GetCourseMilestones> getCourseMilestonesProvider;

  private final Provider<IsDeviceConnected> isDeviceConnectedProvider;

  // This field starts the offline group, which runs as arguments eighteen through twenty-four. It
  // ends with the unit-blocks provider.
  private final Provider<AddOfflineUnit> addOfflineUnitProvider;

  private final Provider<IsCourseOffline> isCourseOfflineProvider;

  // Supplies IsCourseUnitOffline, the twentieth argument, next to the course-level IsCourseOffline
  // check.
  private final Provider<IsCourseUnitOffline> isUnitOfflineProvider;

  private final Provider<GetOfflineFolder> getOfflineFolderProvider;

  // Despite its name, this field supplies the FetchSCORMData dependency, the twenty-second
  // argument.
  private final Provider<FetchSCORMData> findSCORMPathProvider;

  // OfflineProgressSync comes from the vle.offline presentation package rather than the domain
  // layer. It is the twenty-third argument.
  private final Provider<OfflineProgressSync> offlineProgressSyncProvider;

  private final Provider<GetUnitBlocks> getUnitBlocksProvider;

  private final Provider<PostVLESessionStart> postVLESessionStartProvider;

  // The session stop provider is the last of the twenty-six arguments. Any new dependency added
  // after it must be appended in the same place in all five member lists.
  private final Provider<PostVLESessionStop> postVLESessionStopProvider;

  // Only stores the providers. No null check is made here, so a null provider fails only when get
  // calls it.
  public CourseReaderViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseDetail> getCourseDetailProvider,
      Provider<GetSequenceUnitId> getSequenceUnitIdProvider,
      Provider<ResetLocalSessionCookie> resetLocalSessionCookieProvider,
      Provider<GetLocalSessionCookie> getLocalSessionCookieProvider,
      Provider<GetCourseSequence> getCourseXBlocksProvider,
      Provider<PostCertificateBadge> requestCertificateProvider,
      Provider<GetCertificateGeneration> getCertificateGenerationProvider,
      Provider<GetTimedAssessmentDetails> getTimedAssessmentDetailsProvider,
      Provider<UpdateTimedAssessmentDetails> updateTimedAssessmentDetailsProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<SectionManager> sectionManagerProvider,
      Provider<GetCourseOverview> getCourseOverviewProvider,
      Provider<GetCourseDetailsOverviewStatus> getCourseDetailsOverviewStatusProvider,
      Provider<GetCourseMilestones> getCourseMilestonesProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<AddOfflineUnit> addOfflineUnitProvider,
      Provider<IsCourseOffline> isCourseOfflineProvider,
      Provider<IsCourseUnitOffline> isUnitOfflineProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider,
      Provider<FetchSCORMData> findSCORMPathProvider,
      Provider<OfflineProgressSync> offlineProgressSyncProvider,
      Provider<GetUnitBlocks> getUnitBlocksProvider,
      Provider<PostVLESessionStart> postVLESessionStartProvider,
      Provider<PostVLESessionStop> postVLESessionStopProvider) {
    // Assignments follow the parameter order, one field per provider. A missed line would leave a
    // final field unset and stop compilation.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCourseDetailProvider = getCourseDetailProvider;
    this.getSequenceUnitIdProvider = getSequenceUnitIdProvider;
    this.resetLocalSessionCookieProvider = resetLocalSessionCookieProvider;
    this.getLocalSessionCookieProvider = getLocalSessionCookieProvider;
    this.getCourseXBlocksProvider = getCourseXBlocksProvider;
    this.requestCertificateProvider = requestCertificateProvider;
    this.getCertificateGenerationProvider = getCertificateGenerationProvider;
    this.getTimedAssessmentDetailsProvider = getTimedAssessmentDetailsProvider;
    this.updateTimedAssessmentDetailsProvider = updateTimedAssessmentDetailsProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.postCourseUnEnrollmentProvider = postCourseUnEnrollmentProvider;
    this.sectionManagerProvider = sectionManagerProvider;
    this.getCourseOverviewProvider = getCourseOverviewProvider;
    this.getCourseDetailsOverviewStatusProvider = getCourseDetailsOverviewStatusProvider;
    this.getCourseMilestonesProvider = getCourseMilestonesProvider;
    this.isDeviceConnectedProvider = isDeviceConnectedProvider;
    this.addOfflineUnitProvider = addOfflineUnitProvider;
    this.isCourseOfflineProvider = isCourseOfflineProvider;
    this.isUnitOfflineProvider = isUnitOfflineProvider;
    this.getOfflineFolderProvider = getOfflineFolderProvider;
    this.findSCORMPathProvider = findSCORMPathProvider;
    this.offlineProgressSyncProvider = offlineProgressSyncProvider;
    this.getUnitBlocksProvider = getUnitBlocksProvider;
    this.postVLESessionStartProvider = postVLESessionStartProvider;
    this.postVLESessionStopProvider = postVLESessionStopProvider;
  }

  // Each call builds a new CourseReaderViewModel. Whether the dependencies are shared between
  // calls depends on how each provider is scoped.
  @Override
  public CourseReaderViewModel get() {
    // Java evaluates arguments left to right, so the providers run in the order written, from the
    // saved state handle to the session stop. If one throws, the later ones are not called and no
    // ViewModel is built.
    return newInstance(savedStateHandleProvider.get(), getCourseDetailProvider.get(), getSequenceUnitIdProvider.get(), resetLocalSessionCookieProvider.get(), getLocalSessionCookieProvider.get(), getCourseXBlocksProvider.get(), requestCertificateProvider.get(), getCertificateGenerationProvider.get(), getTimedAssessmentDetailsProvider.get(), updateTimedAssessmentDetailsProvider.get(), getUserProfileProvider.get(), postCourseUnEnrollmentProvider.get(), sectionManagerProvider.get(), getCourseOverviewProvider.get(), getCourseDetailsOverviewStatusProvider.get(), getCourseMilestonesProvider.get(), isDeviceConnectedProvider.get(), addOfflineUnitProvider.get(), isCourseOfflineProvider.get(), isUnitOfflineProvider.get(), getOfflineFolderProvider.get(), findSCORMPathProvider.get(), offlineProgressSyncProvider.get(), getUnitBlocksProvider.get(), postVLESessionStartProvider.get(), postVLESessionStopProvider.get());
  }

  // A static entry point that takes the same twenty-six providers in the same order as the
  // constructor.
  public static CourseReaderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCourseDetail> getCourseDetailProvider,
      Provider<GetSequenceUnitId> getSequenceUnitIdProvider,
      Provider<ResetLocalSessionCookie> resetLocalSessionCookieProvider,
      Provider<GetLocalSessionCookie> getLocalSessionCookieProvider,
      Provider<GetCourseSequence> getCourseXBlocksProvider,
      Provider<PostCertificateBadge> requestCertificateProvider,
      Provider<GetCertificateGeneration> getCertificateGenerationProvider,
      Provider<GetTimedAssessmentDetails> getTimedAssessmentDetailsProvider,
      Provider<UpdateTimedAssessmentDetails> updateTimedAssessmentDetailsProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<PostCourseUnEnrollment> postCourseUnEnrollmentProvider,
      Provider<SectionManager> sectionManagerProvider,
      Provider<GetCourseOverview> getCourseOverviewProvider,
      Provider<GetCourseDetailsOverviewStatus> getCourseDetailsOverviewStatusProvider,
      Provider<GetCourseMilestones> getCourseMilestonesProvider,
      Provider<IsDeviceConnected> isDeviceConnectedProvider,
      Provider<AddOfflineUnit> addOfflineUnitProvider,
      Provider<IsCourseOffline> isCourseOfflineProvider,
      Provider<IsCourseUnitOffline> isUnitOfflineProvider,
      Provider<GetOfflineFolder> getOfflineFolderProvider,
      Provider<FetchSCORMData> findSCORMPathProvider,
      Provider<OfflineProgressSync> offlineProgressSyncProvider,
      Provider<GetUnitBlocks> getUnitBlocksProvider,
      Provider<PostVLESessionStart> postVLESessionStartProvider,
      Provider<PostVLESessionStop> postVLESessionStopProvider) {
    // Returns a new factory on every call. Unlike the key factories, there is no shared instance
    // here.
    return new CourseReaderViewModel_Factory(savedStateHandleProvider, getCourseDetailProvider, getSequenceUnitIdProvider, resetLocalSessionCookieProvider, getLocalSessionCookieProvider, getCourseXBlocksProvider, requestCertificateProvider, getCertificateGenerationProvider, getTimedAssessmentDetailsProvider, updateTimedAssessmentDetailsProvider, getUserProfileProvider, postCourseUnEnrollmentProvider, sectionManagerProvider, getCourseOverviewProvider, getCourseDetailsOverviewStatusProvider, getCourseMilestonesProvider, isDeviceConnectedProvider, addOfflineUnitProvider, isCourseOfflineProvider, isUnitOfflineProvider, getOfflineFolderProvider, findSCORMPathProvider, offlineProgressSyncProvider, getUnitBlocksProvider, postVLESessionStartProvider, postVLESessionStopProvider);
  }

  // Builds the ViewModel from dependencies that are already resolved. A caller holding the
  // instances can use it without any providers.
  public static CourseReaderViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCourseDetail getCourseDetail, GetSequenceUnitId getSequenceUnitId,
      ResetLocalSessionCookie resetLocalSessionCookie,
      GetLocalSessionCookie getLocalSessionCookie, GetCourseSequence getCourseXBlocks,
      PostCertificateBadge requestCertificate, GetCertificateGeneration getCertificateGeneration,
      GetTimedAssessmentDetails getTimedAssessmentDetails,
      UpdateTimedAssessmentDetails updateTimedAssessmentDetails, GetUserProfile getUserProfile,
      PostCourseUnEnrollment postCourseUnEnrollment, SectionManager sectionManager,
      GetCourseOverview getCourseOverview,
      GetCourseDetailsOverviewStatus getCourseDetailsOverviewStatus,
      GetCourseMilestones getCourseMilestones, IsDeviceConnected isDeviceConnected,
      AddOfflineUnit addOfflineUnit, IsCourseOffline isCourseOffline,
      IsCourseUnitOffline isUnitOffline, GetOfflineFolder getOfflineFolder,
      FetchSCORMData findSCORMPath, OfflineProgressSync offlineProgressSync,
      GetUnitBlocks getUnitBlocks, PostVLESessionStart postVLESessionStart,
      PostVLESessionStop postVLESessionStop) {
    // Arguments go to the CourseReaderViewModel constructor by position. Most types differ, so a
    // swapped pair usually fails to compile rather than misbehaving at runtime.
    return new CourseReaderViewModel(savedStateHandle, getCourseDetail, getSequenceUnitId, resetLocalSessionCookie, getLocalSessionCookie, getCourseXBlocks, requestCertificate, getCertificateGeneration, getTimedAssessmentDetails, updateTimedAssessmentDetails, getUserProfile, postCourseUnEnrollment, sectionManager, getCourseOverview, getCourseDetailsOverviewStatus, getCourseMilestones, isDeviceConnected, addOfflineUnit, isCourseOffline, isUnitOffline, getOfflineFolder, findSCORMPath, offlineProgressSync, getUnitBlocks, postVLESessionStart, postVLESessionStop);
  }
}
