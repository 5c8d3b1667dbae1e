package org.evlazo.academy.presentation.course.vle

import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.GetCertificateGeneration
import org.evlazo.academy.domain.interactors.GetLocalSessionCookie
import org.evlazo.academy.domain.interactors.ResetLocalSessionCookie
import org.evlazo.academy.domain.interactors.achievements.GetCourseMilestones
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.GetCourseDetailsOverviewStatus
import org.evlazo.academy.domain.interactors.course.GetCourseOverview
import org.evlazo.academy.domain.interactors.course.GetCourseSequence
import org.evlazo.academy.domain.interactors.course.GetSequenceUnitId
import org.evlazo.academy.domain.interactors.course.GetTimedAssessmentDetails
import org.evlazo.academy.domain.interactors.course.PostCertificateBadge
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment
import org.evlazo.academy.domain.interactors.course.PostVLESessionStart
import org.evlazo.academy.domain.interactors.course.PostVLESessionStop
import org.evlazo.academy.domain.interactors.course.UpdateTimedAssessmentDetails
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.offline.AddOfflineUnit
import org.evlazo.academy.domain.offline.FetchSCORMData
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.domain.offline.GetUnitBlocks
import org.evlazo.academy.domain.offline.IsCourseOffline
import org.evlazo.academy.domain.offline.IsCourseUnitOffline
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync
import org.evlazo.academy.presentation.teams.SectionManager

/**
 * ViewModel for the course reader. Its course, status, sequence and unit come from navigation
 * arguments in the SavedStateHandle, and any of them may be absent.
 */
class CourseReaderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCourseDetail: GetCourseDetail,
    private val getSequenceUnitId: GetSequenceUnitId,
    private val resetLocalSessionCookie: ResetLocalSessionCookie,
    private val getLocalSessionCookie: GetLocalSessionCookie,
    private val getCourseXBlocks: GetCourseSequence,
    private val requestCertificate: PostCertificateBadge,
    private val getCertificateGeneration: GetCertificateGeneration,
    private val getTimedAssessmentDetails: GetTimedAssessmentDetails,
    private val updateTimedAssessmentDetails: UpdateTimedAssessmentDetails,
    private val getUserProfile: GetUserProfile,
    private val postCourseUnEnrollment: PostCourseUnEnrollment,
    private val sectionManager: SectionManager,
    private val getCourseOverview: GetCourseOverview,
    private val getCourseDetailsOverviewStatus: GetCourseDetailsOverviewStatus,
    private val getCourseMilestones: GetCourseMilestones,
    private val isDeviceConnected: IsDeviceConnected,
    private val addOfflineUnit: AddOfflineUnit,
    private val isCourseOffline: IsCourseOffline,
    private val isUnitOffline: IsCourseUnitOffline,
    private val getOfflineFolder: GetOfflineFolder,
    private val findSCORMPath: FetchSCORMData,
    private val offlineProgressSync: OfflineProgressSync,
    private val getUnitBlocks: GetUnitBlocks,
    private val postVLESessionStart: PostVLESessionStart,
    private val postVLESessionStop: PostVLESessionStop
) : ViewModel() {

    private var userId: Int? = null
    private var timer: CountDownTimer? = null

    // Always replace the whole state through copy() so Compose sees a new value and recomposes.
    // Mutating fields in place would not be observed.
    var state by mutableStateOf(CourseReaderContract.State())

    // A default Channel has no buffer, so send suspends until a collector takes the event.
    // receiveAsFlow hands each side effect to one collector, once.
    private val _uiEvent = Channel<CourseReaderContract.SideEffect>()
    val uiEvent: Flow<CourseReaderContract.SideEffect> = _uiEvent.receiveAsFlow()

    private var lastDirection = Direction.NEXT
    private var sections: ArrayList<CourseDetailSectionModel> = arrayListOf()
    private var units: List<CourseDetailUnitModel> = emptyList()
    private val hashMapOfSequenceToUnits = hashMapOf<String, String>()

    init {
        fetchUserProfile()
        // Once the network status is known, load everything named by the navigation arguments.
        requestDeviceNetworkStatus(doNext = {
            if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                // The cookie is reset only when connected. Offline, loading goes on without it.
                resetCookie()
            }

            savedStateHandle.get<String>("courseId")?.let { courseId ->
                state = state.copy(courseId = courseId, offlineParentFolder = getOfflineParentFolder())
                fetchCourse(courseId = courseId)
                // Each argument is handled on its own. A missing courseId skips the course
                // requests but not the status, sequence or unit steps.
                setTabs()
                requestCourseDetailsOverviewStatus(courseId = courseId)
                fetchCoursePrerequisites(courseId = courseId)
            }

            savedStateHandle.get<CourseStatus>("courseStatus")?.let { courseStatus ->
                state = state.copy(courseStatus = courseStatus)
            }

            savedStateHandle.get<String>("sequenceId")?.also { sequenceId ->
                state = state.copy(sequenceId = sequenceId)
                // Sections are mapped before the units of this sequence are requested.
                setUnitsId(sectionManager.getSections())
                // state.unitId is written only after this call, so at this point it still holds
                // its earlier value.
                requestUnits(sequenceId)
            }

            savedStateHandle.get<String>("unitId")?.also { unitId ->
                state = state.copy(unitId = unitId)
            }
        })
    }

}
