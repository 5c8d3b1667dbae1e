/*
 * Drives the course reader screen: it loads the course structure and the units of the selected
 * sequence, picks the unit to show, and sets the page path, either the server's unit page when
 * connected or a local offline page. The screen reports user actions through handleEvents, reads
 * the Compose-backed state, and collects one-off navigation from uiEvent. Opening a unit follows a
 * fixed chain: requestUnits loads the sequence's units, getCookie stores the session cookie in the
 * WebView CookieManager, and only then does updateSelectedUnit choose the unit and call
 * getUrlPath. The private sections, units and lastDirection fields are shared by all navigation,
 * timed-assessment and dialog methods.
 */
package org.evlazo.academy.presentation.course.vle

import android.os.CountDownTimer
import android.webkit.CookieManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.evlazo.academy.BuildConfig
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse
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
import org.evlazo.academy.domain.model.CourseOfflineState
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.offline.AddOfflineUnit
import org.evlazo.academy.domain.offline.FetchSCORMData
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.domain.offline.GetUnitBlocks
import org.evlazo.academy.domain.offline.IsCourseOffline
import org.evlazo.academy.domain.offline.IsCourseUnitOffline
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.about.CourseDetailTab
import org.evlazo.academy.presentation.course.about.CourseDetailTwoTabs
import org.evlazo.academy.presentation.course.vle.CourseReaderContract.Event
import org.evlazo.academy.presentation.course.vle.CourseReaderContract.SideEffect
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDialogTypes
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDynamicContentDialogTypes
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync
import org.evlazo.academy.presentation.teams.SectionManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt builds this ViewModel with one injected dependency per server, storage or offline step.
 * Most of them return a Flow of Result that the methods below collect with
 * launchIn(viewModelScope), so every collection ends when the ViewModel is cleared.
 * savedStateHandle carries the navigation arguments courseId, courseStatus, sequenceId and unitId,
 * which init reads.
 */
@HiltViewModel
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

    // Set from the user profile once it arrives. While it is still null, the offline checks, the
    // page path and unit downloads are skipped.
    private var userId: Int? = null
    // The single countdown for a running timed assessment. launchTimer cancels any earlier one
    // before replacing it, and onCleared cancels it.
    private var timer: CountDownTimer? = null

    // Screen state held as Compose state. Each change replaces the whole immutable State through
    // copy, and the UI recomposes from it. Many asynchronous flows write it, and each builds on
    // whatever state is current when its value arrives.
    var state by mutableStateOf(CourseReaderContract.State())

    // Created with the default capacity, which is a rendezvous channel, so send suspends until the
    // screen receives. That is why every send runs inside a launched coroutine.
    private val _uiEvent = Channel<CourseReaderContract.SideEffect>()
    // receiveAsFlow hands each side effect to only one collector, and each effect is consumed
    // once.
    val uiEvent: Flow<CourseReaderContract.SideEffect> = _uiEvent.receiveAsFlow()

    // Direction of the last step. updateSelectedUnit and selectBlock read it to step forward or
    // back when no unit id is given.
    private var lastDirection = Direction.NEXT
    // Local copy of the course sections, refilled by setUnitsId. All sequence lookups by
    // selectedSequenceId search it.
    private var sections: ArrayList<CourseDetailSectionModel> = arrayListOf()
    // All units of the course, flattened in section and sequence order. getPreviousNextUnitType
    // reads it, so a unit's neighbors can lie in adjacent sequences.
    private var units: List<CourseDetailUnitModel> = emptyList()
    // Maps a sequence id to the unit last opened in it; updateSelectedUnit writes it.
    private val hashMapOfSequenceToUnits = hashMapOf<String, String>()

    init {
        // Starts first so that userId may be known by the time a unit's path is built. If it is
        // not, getUrlPath is skipped for that selection.
        fetchUserProfile()
        // Once the network status is known, load everything named by the navigation arguments.
        requestDeviceNetworkStatus(doNext = {
            if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                // Refreshes the session cookie only when online. With moveForward false, this
                // refresh does not select a unit.
                resetCookie()
            }

            savedStateHandle.get<String>("courseId")?.let { courseId ->
                state = state.copy(courseId = courseId, offlineFolder = getOfflineParentFolder())
                // The offline folder is stored here because getUrlPath reads it later for offline
                // SCORM units. fetchCourse, the overview status and the prerequisites each run as
                // a separate flow, so their results may arrive in any order.
                fetchCourse(courseId = courseId)
                setTabs()
                requestCourseDetailsOverviewStatus(courseId = courseId)
                fetchCoursePrerequisites(courseId = courseId)
            }

            savedStateHandle.get<CourseStatus>("courseStatus")?.let { courseStatus ->
                state = state.copy(courseStatus = courseStatus)
            }

            savedStateHandle.get<String>("sequenceId")?.also { sequenceId ->
                state = state.copy(selectedSequenceId = sequenceId)
                // Fills sections and units from the section manager right away, so navigation can
                // search them before fetchCourse's result replaces them.
                setUnitsId(sectionManager.getSections())
                // state.selectedUnitId is written only after this call, so at this point it still holds
                // its earlier value.
                requestUnits(sequenceId)
            }

            savedStateHandle.get<String>("unitId")?.also { unitId ->
                state = state.copy(selectedUnitId = unitId)
            }
        })
    }

    // Routes each CourseReaderContract.Event to its action.
    fun handleEvents(event: Event) {
        when (event) {
            is Event.ShowCourseDetailDialog -> {
                showCourseDetailDialog(event.isVisible)
            }

            is Event.UpdateSequenceUnitId -> {
                updateSequenceUnitId(event.sequenceId, event.unitId)
            }

            is Event.CompletePreRequisiteId -> {
                // Looks the sequence up across all sections. An unknown id does nothing.
                val selectedSequence =
                    sections.flatMap { section -> section.sequences }
                        .firstOrNull { item -> item.id == event.sequenceId }
                selectedSequence?.let { sequence ->
                    val firstIncompleteUnit =
                        sequence.units.firstOrNull { !it.complete }
                    // Opens the first unit not yet complete. When every unit is complete, the
                    // empty unit id leaves the choice of unit to updateSelectedUnit.
                    firstIncompleteUnit?.let { unit ->
                        updateSequenceUnitId(sequence.id, unit.id)
                    } ?: run {
                        updateSequenceUnitId(sequence.id, "")
                    }
                }
            }

            is Event.DisplayZoomAlert -> {
                displayZoomAlert(event.isDisplay)
            }

            is Event.HideDialog -> {
                hideDialogs()
            }

            is Event.ResetOngoingAssessmentNavigation -> {
                resetOngoingAssessmentNavigation()
            }

            is Event.SelectFutureBlock -> {
                // Steps one unit in lastDirection inside the current sequence. It skips the
                // timed-assessment and end-of-sequence checks that SelectNextBlock applies.
                selectBlock()
            }

            is Event.SelectNextBlock -> {
                selectNextBlock()
            }

            is Event.SelectPreviousBlock -> {
                selectPreviousBlock()
            }

            is Event.SelectNextAvailableBlock -> {
                selectNextAvailableBlock()
            }

            is Event.SelectPrevAvailableBlock -> {
                selectPrevAvailableBlock()
            }

            is Event.StartCountdown -> {
                launchCountdown()
            }

            is Event.StopCountdown -> {
                stopCountdown()
            }

            is Event.ExitTimedAssessment -> {
                requiredExitTimedAssessment()
            }

            is Event.ShowHamBurgerMenuScreenDialog -> {
                showHamBurgerMenuScreenDialog()
            }

            is Event.CloseHamBurgerMenuScreenDialog -> {
                closeHamBurgerMenuScreenDialog()
            }

            is Event.SubmitFinishTimedAssessment -> {
                requiredFinishTimedAssessment(event.isCancelled)
            }

            is Event.CloseFailingAssessment -> {
                closeAssessment()
            }

            is Event.CancelQuizzForceNavigation -> {
                // Runs the navigation that was held back while a timed assessment was in progress.
                closeTimedAssessment()
            }

            is Event.IsDeviceInLandScape -> {
                setState(getState().copy(isLandscape = event.isLandscape))
            }

            is Event.ShowExitCourseDialog -> {
                // Opens the exit sheet. showBottomSheet picks the assessment variant while a timed
                // assessment is running.
                showBottomSheet(showBottomSheet = true, isExitClicked = true)
            }

            is Event.CloseExitCourseDialog -> {
                setState(getState().copy(showBottomSheetDialog = false))
            }

            is Event.ShowUnenrollCourseDialog -> {
                setState(
                    getState().copy(
                        vleBottomSheetDialogTypes = VleDialogTypes.ShowUnEnrollSheetDialog,
                        showBottomSheetDialog = true
                    )
                )
            }

            is Event.UnenrollCourse -> {
                unrollCourse()
            }

            is Event.CloseUnenrollCourseDialog -> {
                showBottomSheet(false)
            }

            is Event.ShowUnenrollSuccessDialog -> {
                showUnEnrollSuccessDialog()
            }

            is Event.CloseUnenrollSuccessDialog -> {
                // Keeps the success sheet type but hides the sheet.
                setState(
                    getState().copy(
                        vleBottomSheetDialogTypes = VleDialogTypes.ShowUnEnrollSuccessSheetDialog,
                        showBottomSheetDialog = false
                    )
                )
            }

            is Event.UpdateCourseDetailTabs -> {
                setState(getState().copy(courseDetailTab = event.courseDetailTab))
            }

            is Event.RequestCourseOverview -> {
                requestCourseOverview(event.courseId)
            }

            is Event.OnSectionExpandClick -> {
                // Only the clicked section toggles; every other section collapses.
                val value = getState().sectionExpandStateList
                    .mapIndexed { index, status -> index + 1 == event.selectedPosition && !status }
                // selectedPosition counts from 1. For example, with [false, true, false], a click
                // on position 2 gives [false, false, false] and a click on position 1 gives [true,
                // false, false].
                setState(getState().copy(sectionExpandStateList = value))
            }

            is Event.SetMenuItem -> {
                // Teams navigation is sent on its own. The remaining flags still go through
                // showBottomSheet, where the first flag that is set decides the sheet.
                if (event.isTeamsClicked) viewModelScope.launch { _uiEvent.send(CourseReaderContract.SideEffect.NavigateTeams) }
                showBottomSheet(
                    showBottomSheet = event.showBottomSheet,
                    isFabClicked = event.isFabClicked,
                    isProgressClicked = event.isProgressClicked,
                    isAboutClicked = event.isAboutClicked,
                    isForumClicked = event.isForumClicked,
                    isDownloadClicked = event.isDownloadClicked,
                    isWalkThroughClicked = event.isWalkThroughClicked,
                    isExitClicked = event.isExitClicked
                )
            }

            is Event.ResumeCourse -> {
                // Asks for the sequence and unit where the learner should resume. Success closes
                // any sheet and opens that pair (sequence id first, unit id second), failure sends
                // the screen home, and loading is ignored.
                getSequenceUnitId.execute(getState().courseId)
                    .onEach { resumeCourse ->
                        when (resumeCourse) {
                            is Result.Failure -> {
                                _uiEvent.send(SideEffect.NavigateHome)
                            }

                            is Result.Loading -> {}

                            is Result.Success -> {
                                showBottomSheet(false)
                                updateSequenceUnitId(
                                    resumeCourse.value.first,
                                    resumeCourse.value.second
                                )
                            }
                        }
                    }.launchIn(viewModelScope)
            }

            is Event.ShowTimedAssessmentStatusScreen -> {
                // Expects the selected sequence to exist in sections; first throws
                // NoSuchElementException otherwise.
                val state = getState()
                val selectedSequence =
                    sections.flatMap { section -> section.sequences }
                        .first { item -> item.id == state.selectedSequenceId }
                // Only the section holding the selected sequence is handled, then the loop stops.
                // A sequence already complete shows the status dialog at once, with NEXT as the
                // pending navigation. Otherwise checkTimedAssessmentStatus refreshes the course
                // before deciding.
                for (section in sections) {
                    if (section.sequences.any { item -> item.id == state.selectedSequenceId }) {
                        val sectionModel =
                            section.sequences.first { item -> item.id == selectedSequence.id }
                        if (sectionModel.complete) {
                            setState(
                                getState().copy(
                                    isTimedAssessmentComplete = true,
                                    ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NEXT,
                                    isFullScreenStatusLoading = false,
                                    showTimedAssessmentDialog = true
                                )
                            )
                        } else {
                            checkTimedAssessmentStatus()
                        }
                        break
                    }
                }
            }

            is Event.ResetSnackBarEvent -> {
                setState(getState().copy(showAchievementSnackBar = false, showScrollExplanationSnackBar = false))
            }

            is Event.ShowScrollBehaviourSnackBar -> {
                setState(getState().copy(showAchievementSnackBar = false, showScrollExplanationSnackBar = true))
            }

            is Event.ShowToolBars -> {
                showBars(event.isVisible)
            }

            is Event.IsFullScreenEnabled -> {
                isFullScreenEnabled(event.isEnabled)
            }

            is Event.PageFinishLoading -> {
                // The page has loaded, so any pending next or previous click flag is cleared. Each
                // flag is written only when it is set.
                if (getState().isNextUnitClicked) {
                    setState(getState().copy(isNextUnitClicked = false))
                }

                if (getState().isPreviousUnitClicked) {
                    setState(getState().copy(isPreviousUnitClicked = false))
                }
            }

            is Event.DownloadUnit -> {
                downloadUnit()
            }

            is Event.ScheduleSCORMEvent -> {
                // Turns the progress map into a JSON array of name and value objects. For example,
                // a map with one entry k to v gives [{"name":"k","value":"v"}].
                val progressJsonArray = JSONArray()
                for ((key, value) in event.progressMap) {
                    val progressObject = JSONObject()
                    progressObject.put("name", key)
                    progressObject.put("value", value)
                    progressJsonArray.put(progressObject)
                }

                // The values belong to the unit the event names, which by now may no longer be the
                // selected one. Nothing is recorded when it names no unit or the unit has no id.
                event.unit?.let { unit ->
                    unit.id?.let { unitId ->
                        getUnitBlocks.invoke(unitId)
                            .onEach { blockList ->
                                when (blockList) {
                                    is Result.Failure -> {}
                                    is Result.Loading -> {}
                                    is Result.Success -> {
                                        // Every SCORM or SCORM_V2 block of the unit records the
                                        // same array under the current courseId. Other block types
                                        // are skipped, and failure and loading emissions record
                                        // nothing.
                                        for (unitBlock in blockList.value) {
                                            when (unitBlock.type) {
                                                "SCORM", "SCORM_V2" -> {
                                                    offlineProgressSync.recordUserSCORMProgress(
                                                        getState().courseId,
                                                        unitBlock.blockId,
                                                        progressJsonArray
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }.launchIn(viewModelScope)
                    }
                }
            }

            is Event.VLESessionStart -> {
                startVLESession()
            }

            is Event.VLESessionStop -> {
                stopVLESession()
            }

            is Event.ShowContentBlocked -> {
                setState(
                    getState().copy(
                        vleBottomSheetDialogTypes = VleDynamicContentDialogTypes.ShowContentBlocked,
                        showBottomSheetDialog = true
                    )
                )
            }
        }
    }

    // Builds one tab per CourseDetailTwoTabs entry, in declaration order, using the entry's title
    // and its ordinal as the tab index.
    private fun setTabs() {
        val tabs = CourseDetailTwoTabs.entries.map { contentTab ->
            CourseDetailTab(
                contentTab.title,
                contentTab.ordinal
            )
        }

        state = state.copy(courseDetailTabs = tabs)
    }

    // Starts a session on the server and keeps its id for stopVLESession. Any emission other than
    // success, loading included, clears sessionId, so a later stop is skipped until a start
    // succeeds.
    private fun startVLESession() {
        postVLESessionStart.execute().onEach {
            state = if (it is Result.Success) {
                val data = it.value
                state.copy(
                    sessionId = data.sessionId,
                )
            } else {
                state.copy(
                    sessionId = null,
                )
            }
        }.launchIn(viewModelScope)
    }

    // Does nothing when no session id is held. The id is cleared only when the stop succeeds, so
    // after a failed stop a later stop sends it again.
    private fun stopVLESession() {
        val sessionIdValue = state.sessionId
        if (sessionIdValue != null) {
            postVLESessionStop.execute(sessionIdValue).onEach {
                if (it is Result.Success) {
                    state = state.copy(
                        sessionId = null,
                    )
                }
            }.launchIn(viewModelScope)
        }
    }

    // Loads the course milestones into prerequisiteList. isLoading is shared with the
    // overview-status and finish requests, so the flag reflects whichever of them reported last.
    private fun fetchCoursePrerequisites(courseId: String) {
        getCourseMilestones(courseId).onEach {
            when (it) {
                is Result.Failure -> {
                    state = state.copy(isLoading = false)
                }

                is Result.Loading -> {
                    state = state.copy(isLoading = true)
                }

                is Result.Success -> {
                    state = state.copy(prerequisiteList = it.value, isLoading = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    // Only opens the success sheet; no other flags change.
    private fun showUnEnrollSuccessDialog() {
        state = state.copy(
            showBottomSheetDialog = true,
            vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog,
        )
    }

    /* ////////////////////////////////////////////////////////////// */
    /* ////////////////////////Course Api////////////////////////// */
    /* ////////////////////////////////////////////////////////////// */

    private fun showBottomSheet(
        showBottomSheet: Boolean = false,
        isFabClicked: Boolean = false,
        isProgressClicked: Boolean = false,
        isAboutClicked: Boolean = false,
        isForumClicked: Boolean = false,
        isDownloadClicked: Boolean = false,
        isWalkThroughClicked: Boolean = false,
        isExitClicked: Boolean = false,
    ) {

        // Only the first flag that is set is handled, in this order: fab, progress, forum, about,
        // exit, download, walk-through. With none set, every flag is cleared and the sheet is
        // hidden, whatever showBottomSheet says.
        if (isFabClicked) {
            // The ids are read before the state copy. A missing selected unit gives an empty
            // module id.
            val courseId = state.courseId
            val moduleId = state.selectedUnit?.id ?: ""
            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                showExitDialog = false,
                isFabClicked = true,
                isAboutClicked = false,
                isForumClicked = false,
                isDownloadClicked = false,
                isWalkThroughClicked = false,
                isProgressClicked = false
            )
            // The course is fetched again before the navigation effect is sent. The fetch result
            // arrives later and refreshes sections, units and courseDetail.
            fetchCourse(courseId)

            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateToModuleIndex(
                        courseId, moduleId
                    )
                )
            }

        } else if (isProgressClicked) {
            val courseId = state.courseId
            val moduleId = state.selectedUnit?.id ?: ""
            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                showExitDialog = false,
                isFabClicked = false,
                isAboutClicked = false,
                isForumClicked = false,
                isDownloadClicked = false,
                isWalkThroughClicked = false,
                isProgressClicked = true
            )
            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateToProgress(
                        courseId, moduleId
                    )
                )
            }

        } else if (isForumClicked) {
            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                showExitDialog = false,
                isFabClicked = false,
                isAboutClicked = false,
                isForumClicked = true,
                isDownloadClicked = false,
                isWalkThroughClicked = false,
                isProgressClicked = false
            )
            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateForum
                )
            }
        } else if (isAboutClicked) {
            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                showExitDialog = false,
                isFabClicked = false,
                isAboutClicked = true,
                isForumClicked = false,
                isDownloadClicked = false,
                isWalkThroughClicked = false,
                isProgressClicked = false
            )

            // Uses the courseId already in state. The fetch refreshes courseDetail and the section
            // lists when it succeeds.
            fetchCourse(state.courseId)

            viewModelScope.launch {
                _uiEvent.send(
                    CourseReaderContract.SideEffect.NavigateToVleAbout
                )
            }

        } else if (isExitClicked) {
            // Leaving during a started timed assessment gets its own exit sheet.
            val shouldExit =
                state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED
            val types: VleBottomSheetDialogTypes =
                if (shouldExit) VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog else VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog

            // The dialog type shown before the exit sheet is kept alongside the new one
            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                vleBottomSheetDialogTypes = types,
                pVleBottomSheetDialogTypes = state.vleBottomSheetDialogTypes,
                showExitDialog = true,
                isFabClicked = false,
                isAboutClicked = false,
                isForumClicked = false,
                isDownloadClicked = false,
                isWalkThroughClicked = false,
                isProgressClicked = false
            )
        } else if (isDownloadClicked) {

            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                showExitDialog = false,
                isFabClicked = false,
                isAboutClicked = false,
                isForumClicked = false,
                isDownloadClicked = true,
                isWalkThroughClicked = false,
                isProgressClicked = false
            )
        } else if (isWalkThroughClicked) {

            state = state.copy(
                showBottomSheetDialog = showBottomSheet,
                showExitDialog = false,
                isFabClicked = false,
                isAboutClicked = false,
                isForumClicked = false,
                isDownloadClicked = false,
                isWalkThroughClicked = true,
                isProgressClicked = false
            )
        } else {

            // Fallback used to close sheets, for example by CloseUnenrollCourseDialog and
            // ResumeCourse. The showBottomSheet argument is ignored here.
            state = state.copy(
                showBottomSheetDialog = false,
                showExitDialog = false,
                isFabClicked = false,
                isAboutClicked = false,
                isForumClicked = false,
                isDownloadClicked = false,
                isWalkThroughClicked = false,
                isProgressClicked = false
            )
        }
    }

    // Always forces a refresh. isCompletedCourseOverviewLoading follows the loading state, and
    // courseOverview changes only on success.
    private fun requestCourseOverview(courseId: String) {
        getCourseOverview(courseId, forceRefresh = true).onEach { result ->
            when (result) {
                is Result.Loading -> {
                    state = state.copy(isCompletedCourseOverviewLoading = true)
                }

                is Result.Failure -> {
                    state = state.copy(isCompletedCourseOverviewLoading = false)
                }

                is Result.Success -> {
                    state = state.copy(
                        isCompletedCourseOverviewLoading = false, courseOverview = result.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }


    // Success stores the status and, when hasOverview is set, also starts requestCourseOverview.
    // Failure only clears isLoading.
    private fun requestCourseDetailsOverviewStatus(courseId: String) {
        getCourseDetailsOverviewStatus(courseId).onEach { response ->
            when (response) {
                is Result.Failure -> {
                    state = state.copy(
                        isLoading = false
                    )
                }
                is Result.Loading -> {
                    state = state.copy(isLoading = true)
                }
                is Result.Success -> {
                    if (response.value.hasOverview) {
                        requestCourseOverview(courseId)
                    }
                    state = state.copy(
                        isLoading = false,
                        courseDetailOverviewStatusModel = response.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    // Only success is acted on, by opening the success sheet. Loading and failure leave state
    // unchanged.
    private fun unrollCourse() {
        postCourseUnEnrollment.execute(state.courseId).onEach {
            when (it) {
                is Result.Success -> {
                    showUnEnrollSuccessDialog()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Writes both ids first, because updateSelectedUnit and requestUnits read them from state. For
    // the same sequence, the units already loaded are reused. A different sequence loads its
    // units, and the selection waits for the cookie step.
    private fun updateSequenceUnitId(sequenceId: String, unitId: String) {
        val oldSequence = state.selectedSequenceId

        state = state.copy(
            selectedUnitId = unitId,
            selectedSequenceId = sequenceId,
        )

        if (oldSequence == sequenceId) {
            updateSelectedUnit()
        } else {
            requestUnits(sequenceId = sequenceId)
        }

    }

    // Keeps the id, picture and full name from a successful profile. Other results are ignored, so
    // userId stays null.
    private fun fetchUserProfile() {
        getUserProfile.invoke().onEach {
            when (it) {
                is Result.Success -> {
                    val profilePic = it.value.profilePic
                    userId = it.value.id
                    state = state.copy(
                        userProfilePic = profilePic,
                        userName = it.value.fullName
                    )
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


    private fun showCourseDetailDialog(show: Boolean) {
        state = state.copy(
            showCourseDetailDialog = show,
        )
    }

    // Forces a refresh of the course structure. Only success changes anything: sections, units,
    // sequence ids, course detail, expand states and offline state are all replaced.
    private fun fetchCourse(courseId: String) {

        getCourseDetail.execute(
            courseId, true
        ).onEach {
            when (it) {
                is Result.Success -> {
                    val courseStructureItem = it.value


                    // One flag per section: whether it contains the selected sequence
                    val sectionExpandStates = it.value.sections.map { section ->
                        section.sequences.any { sequence ->
                            sequence.id == state.selectedSequenceId
                        }
                    }


                    // This writes state.sequencesId first. The copy below builds on that updated state,
                    // so those ids are kept.
                    setUnitsId(it.value.sections)


                    // For example, with two sections where only the second holds the selected
                    // sequence, the expand states are [false, true].
                    state = state.copy(
                        courseDetail = courseStructureItem,
                        sectionExpandStateList = sectionExpandStates,
                        courseOfflineState = if (courseStructureItem.isCourseDownloadable) {
                            // For a downloadable course, the offline check is started and
                            // NOT_DOWNLOADED is stored now. Check results that arrive after this
                            // copy replace it. Without a userId no check runs, and NOT_DOWNLOADED
                            // stays.
                            userId?.let {
                                checkIfCourseIsAlreadyOffline(
                                    userId = it,
                                    courseId = courseStructureItem.courseId
                                )
                            }
                            CourseOfflineState.NOT_DOWNLOADED
                        } else {
                            CourseOfflineState.NOT_DOWNLOADABLE
                        },
                    )
                }
                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * state.sequencesId gets sequence ids in section order, not unit models. For example, sections [s1,
     * s2] and [s3] give [s1, s2, s3].
     */
    private fun setUnitsId(data: List<CourseDetailSectionModel>) {

        state = state.copy(
            sequencesId = data.flatMap { section ->
                section.sequences.map { sequence ->
                    sequence.id
                }
            },
        )
        // sections is refilled in place rather than reassigned, and units is then rebuilt from it,
        // so both stay in step with sequencesId.
        sections.clear()
        sections.addAll(data)

        flatMapUnits(data = sections)
    }

    // For example, sequences q1 [u1, u2] and q2 [u3], in any sections, give [u1, u2, u3].
    // Sequences without units add nothing.
    private fun flatMapUnits(data: List<CourseDetailSectionModel>) {
        units = data.flatMap { section ->
            section.sequences.flatMap { sequence ->
                sequence.units.map { unit ->
                    unit
                }
            }
        }
    }

    // Sets the sequence first so later readers see it. A non-empty unit list continues through
    // getCookie, which ends in updateSelectedUnit. An empty list or a failure clears selectedUnit
    // and stops there.
    private fun requestUnits(sequenceId: String) {
        state = state.copy(selectedSequenceId = sequenceId)
        getCourseXBlocks.execute(sequenceId).onEach { response ->
            when (response) {
                is Result.Success -> {
                    state = state.copy(unitsSequence = response.value)
                    if (response.value.isEmpty()) {
                        state = state.copy(selectedUnit = null)
                    } else {
                        getCookie()
                    }
                }

                is Result.Loading -> {}

                is Result.Failure -> {
                    state = state.copy(selectedUnit = null)
                }
            }
        }.launchIn(viewModelScope)
    }

    // Chooses the unit to show from state.unitsSequence, which must not be empty. It then fills
    // the unit-dependent state and starts the page path, label, progress and timed-assessment
    // updates. There are three cases: no unit selected yet, no unit id given, or an explicit unit
    // id.
    internal fun updateSelectedUnit() {
        val sequenceId = state.selectedSequenceId
        var unitId = state.selectedUnitId
        // The unit shown before this call. After a sequence change, it belongs to the old
        // sequence.
        val localSelectedUnit = state.selectedUnit
        // find current section
        val section = sections.firstOrNull { section ->
            section.sequences.any { sequence ->
                sequence.id == sequenceId
            }
        }
        val unitsSequence = state.unitsSequence
        val unitsCount = unitsSequence.size
        val selectedUnit: CourseUnitModel

        if (localSelectedUnit == null) {
            // the unit given by navigation, else the next incomplete item if exist, else the 1st
            selectedUnit = unitsSequence.find { it.id == unitId }
                ?: unitsSequence.find { !it.completed } ?: unitsSequence.first()
            // The chosen unit's id replaces the given one, so hashMapOfSequenceToUnits stores the
            // id actually opened.
            unitId = selectedUnit.id
        } else if (unitId.isEmpty()) {
            // No unit id given, so step from the current unit in the last direction
            val unit = if (lastDirection == Direction.NEXT) {
                // index of the unit after the current one
                val localUnitIndex =
                    unitsSequence.indexOfFirst { it.id == localSelectedUnit.id } + 1

                // For example, with three units and the current one at index 2, the next index is
                // 3, so the first unit is chosen. After a sequence change the old unit is not
                // found, indexOfFirst gives -1, and index 0 again picks the first unit.
                if (localUnitIndex >= unitsCount)
                    unitsSequence.first()
                else
                    unitsSequence[localUnitIndex]
            } else {
                // index of the unit before the current one
                val localUnitIndex =
                    unitsSequence.indexOfFirst { it.id == localSelectedUnit.id } - 1

                // When the current unit is first, or is not found after a sequence change (-1 - 1
                // = -2), the last unit is chosen. Stepping back into a sequence therefore lands on
                // its end.
                if (localUnitIndex < 0)
                    unitsSequence.last()
                else
                    unitsSequence[localUnitIndex]
            }

            selectedUnit = unit
            unitId = unit.id
        } else {
            // An explicit id must be in unitsSequence; first throws NoSuchElementException
            // otherwise.
            selectedUnit = state.unitsSequence.first { it.id == unitId }
        }

        val unitType = selectedUnit.type
        val unitUrl = selectedUnit.id
        val sectionName = section?.title ?: ""

        // find previous and next navigators type
        val (previousUnitType, nextUnitType) = getPreviousNextUnitType(selectedUnit)

        // A next click that did not reach another unit is cleared; otherwise the flag is kept.
        val isNextUnitClicked = if (state.isNextUnitClicked && unitUrl == localSelectedUnit?.id) {
            false
        } else {
            state.isNextUnitClicked
        }

        state = state.copy(
            sectionTitle = sectionName,
            isNextUnitClicked = isNextUnitClicked,
            selectedUnit = selectedUnit,
            nextUnitType = nextUnitType,
            previousUnitType = previousUnitType,
            selectedUnitType = unitType
        )

        // The path is built only after the network status is known, and only when userId is
        // already set.
        requestDeviceNetworkStatus {
            userId?.let { id ->
                getUrlPath(id, state.courseId, selectedUnit)
            }
        }


        hashMapOfSequenceToUnits[sequenceId] = unitId

        // These updates run after selectedUnit is stored, because the first and last checks
        // compare against it.
        updatePreviousNextLabel()
        updateProgress()
        updateTimedAssessmentOnCurrentSequence()
    }

    // isNextUnitClicked is set before the check, so it stays set even when a started timed
    // assessment holds navigation back. In that case the submit sheet opens, and NEXT waits in
    // ongoingAssessmentPendingNavigation until closeTimedAssessment runs it.
    private fun selectNextBlock() {
        state = state.copy(isNextUnitClicked = true)
        if (state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED) {
            // show timed exam submit dialog
            state = state.copy(
                ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NEXT,
                showBottomSheetDialog = true,
                vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog
            )

        } else {
            navigateNextUnit()
        }
    }

    // select the next available block
    private fun selectNextAvailableBlock() {
        lastDirection = Direction.NEXT
        // At the last unit of the last sequence there is nothing left to open, so the finish flow
        // runs instead.
        if (!(isLastUnitOfCurrentSequence() && isLastSequence())) {
            val selectedSequenceId = state.selectedSequenceId
            val allSequence = sections.flatMap { it.sequences }
            val sectionIndex = sections.indexOfFirst { section ->
                section.sequences.any { sequenceModel -> sequenceModel.id == selectedSequenceId }
            }

            val sequences = sections.getOrNull(sectionIndex)?.sequences ?: listOf()
            val sequenceIndex = allSequence.indexOfFirst { it.id == selectedSequenceId }
            // The next sequence is the first one after the current one, in course order, that is
            // visible and not blocked by an unmet prerequisite.
            val nextSequenceIndex = allSequence.withIndex().indexOfFirst { (index, sequence) ->
                index > sequenceIndex
                        && sequence.isVisible
                        && !(sequence.isBlock && !sequence.isPrerequisiteFulfilled)
            }

            val nextSequence = allSequence.getOrNull(nextSequenceIndex)


            // find the next visible section
            val nextSectionIndex: Int? =
                ((sectionIndex + 1) until sections.size).find { index ->
                    sections[index].isVisible
                }

            val hasNextSection = nextSectionIndex != null && nextSectionIndex != -1

            // check whether another available sequence follows the next one
            var hasNextAvailableSequence = false
            // For example, take sections S1 [a, b] and S2 [c], all visible, with a selected and b
            // blocked. The next sequence is c. A later section exists, so the sequences after c
            // are checked; none remain, and isNoAvailableSeqAfter becomes true.
            if (nextSequenceIndex != -1) {
                val next = if (!hasNextSection) {
                    val sequenceIndexInSection =
                        sequences.indexOfFirst { it.id == nextSequence?.id }
                    // no next section, so look at the rest of the current section
                    sequences.drop(sequenceIndexInSection + 1)
                } else {
                    // a next section exists, so look at all following sequences
                    allSequence.drop(nextSequenceIndex + 1)
                }

                hasNextAvailableSequence = next.any {
                    it.isVisible && !(it.isBlock && !it.isPrerequisiteFulfilled)
                }
            }


            state = state.copy(
                isNoAvailableSeqAfter = !hasNextAvailableSequence,
            )

            // navigate to the first unit of the next available sequence
            if (nextSequence != null) {
                // Opens the first unit of that sequence, which must have at least one unit. When
                // no sequence qualifies, only the flag changes.
                updateSequenceUnitId(
                    sequenceId = nextSequence.id,
                    unitId = nextSequence.units.first().id
                )
            }
        } else {
            handleFinishBehaviour()
        }
    }

    // navigate to next unit block
    private fun navigateNextUnit() {
        lastDirection = Direction.NEXT

        // Inside a sequence it steps one unit. At the sequence's end it moves to the next entry in
        // sequencesId, with no visibility or prerequisite check, unlike selectNextAvailableBlock.
        if (isLastUnitOfCurrentSequence()) {
            if (isLastSequence()) {
                // finish button
                handleFinishBehaviour()
            } else {
                // navigate to next sequence and navigate to the 1st unit item
                setFollowingSequence(1)
            }
        } else {
            selectBlock()
        }
    }

    //---------- end of block navigation -------------


    private fun handleFinishBehaviour() {
        // Refetches the course to judge completion. If any section is incomplete, the finish sheet
        // opens. If all are complete, the certificate is requested, and isLoading is cleared and
        // the completed dialog shown only from its success callback.
        getCourseDetail.execute(state.courseId, true).onEach { response ->
            when (response) {
                is Result.Failure -> {
                    state = state.copy(isLoading = false)
                }

                is Result.Loading -> {
                    state = state.copy(isLoading = true)
                }

                is Result.Success -> {
                    // This local sections shadows the field and is not stored.
                    val sections = response.value.sections
                    if (sections.any { !it.complete }) {
                        state = state.copy(
                            showBottomSheetDialog = true,
                            vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog,
                            isLoading = false,
                        )
                    } else {
                        requestCourseCertificate {
                            state = state.copy(isLoading = false, showCompletedDialog = true, credentialGenerationModel = it, isFullScreenStatusLoading = false)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    // Calls onCallback only with a successful generation result. Loading and failure emissions are
    // ignored.
    private fun requestCourseCertificate(onCallback: (CredentialGenerationModel) -> Unit) {
        getCertificateGeneration.invoke(state.courseId)
            .onEach { result ->
                when (result) {
                    is Result.Loading -> {}
                    is Result.Success -> onCallback(result.value)
                    is Result.Failure -> {}
                    // Do nothing
                }
            }
            .launchIn(viewModelScope)
    }

    // Requests the section badge and calls onCallback only on success. Loading and failure are
    // ignored.
    private fun requestCredentials(courseKey: String, sectionId: String, onCallback: () -> Unit) {
        requestCertificate.execute(courseKey, sectionId).onEach { requestCredentialResult ->
            when (requestCredentialResult) {
                is Result.Loading -> {}
                is Result.Success -> onCallback()
                is Result.Failure -> {}
            }
        }.launchIn(viewModelScope)
    }

    // Moves increment steps through sequencesId. For example, with [a, b, c] and b selected, 1
    // gives c and -1 gives a. An index outside the list throws IndexOutOfBoundsException.
    private fun setFollowingSequence(increment: Int) {
        val index = state.sequencesId.indexOf(state.selectedSequenceId)
        val courseSequenceId = state.sequencesId[index + increment]
        // The unit of the following sequence is chosen by lastDirection, not by an old unit id.
        state = state.copy(selectedUnitId = "")
        // The course is refetched as well, and the new units go through requestUnits and the
        // cookie step. When a unit was selected before, updateSelectedUnit steps from it; it is
        // not in the new list, so the move lands on the first unit going forward or the last going
        // back.
        fetchCourse(courseId = state.courseId)
        requestUnits(sequenceId = courseSequenceId)
    }

    // Mirrors selectNextBlock for the backward direction. During a started timed assessment,
    // PREVIOUS is held as the pending navigation.
    private fun selectPreviousBlock() {
        state = state.copy(isPreviousUnitClicked = true)
        if (state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED) {
            state = state.copy(
                showBottomSheetDialog = true,
                vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog,
                ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.PREVIOUS
            )
        } else {
            navigatePreviousUnit()
        }
    }

    // Moves to the nearest earlier visible sequence, checking only visibility and not
    // prerequisites, and opens its last unit, which must exist. When no such sequence exists,
    // nothing is opened but the flags still change.
    private fun selectPrevAvailableBlock() {
        lastDirection = Direction.PREVIOUS
        val sequences = sections.flatMap { it.sequences }
        val selectedSeqIndex = sequences.indexOfFirst {
            it.id == state.selectedSequenceId
        }
        val previousAccessibleSeqIndex = sequences.indexOfLast {
            it.isVisible && sequences.indexOf(it) < selectedSeqIndex
        }
        val previousSeq =
            if (previousAccessibleSeqIndex == -1) null else sequences[previousAccessibleSeqIndex]
        // Whether any visible sequence comes before the one being opened
        val hasPreviousVisible =
            previousAccessibleSeqIndex != -1 && sequences.take(previousAccessibleSeqIndex.coerceAtLeast(0))
                .any { it.isVisible }

        // For example, with sequences [a visible, b hidden, c selected], a is opened. Nothing
        // visible lies before a, so isNoAvailableSeqBefore becomes true. Something now lies after,
        // so isNoAvailableSeqAfter is reset to false.
        state = state.copy(
            isNoAvailableSeqBefore = !hasPreviousVisible,
            isNoAvailableSeqAfter = false
        )

        previousSeq?.let { seq ->
            updateSequenceUnitId(seq.id, seq.units.last().id)
        }
    }

    // At the first unit it moves to the previous entry in sequencesId; otherwise it steps back one
    // unit.
    private fun navigatePreviousUnit() {
        lastDirection = Direction.PREVIOUS
        if (isFirstUnitOfCurrentSequence()) {
            setFollowingSequence(-1)
        } else {
            selectBlock()
        }
    }

    // Steps one unit in lastDirection within unitsSequence. The timed-assessment state is set to
    // LOADING until updateTimedAssessmentOnCurrentSequence replaces it, which happens only when
    // connected and the sequence is timed. Unlike updateSelectedUnit, it leaves progress, the
    // section title and hashMapOfSequenceToUnits unchanged.
    private fun selectBlock() {
        val isNextSelection = lastDirection == Direction.NEXT
        // For example, a current unit at index 1 gives 2 going forward and 0 going back. With no
        // selected unit, indexOf gives -1, so a forward step selects index 0.
        val selectedIndex =
            state.unitsSequence.indexOf(currentUnit) + if (isNextSelection) 1 else -1
        val unit = state.unitsSequence[selectedIndex]
        val currentUnitType = unit.type
        val pair = getPreviousNextUnitType(
            unit
        )
        val nextUnitType = pair.second
        val previousUnitType = pair.first

        state = state.copy(
            selectedUnit = unit,
            nextUnitType = nextUnitType,
            previousUnitType = previousUnitType,
            selectedUnitType = currentUnitType,
            timedAssessmentState = TimedAssessmentState.LOADING,
        )
        requestDeviceNetworkStatus(doNext = {
            userId?.let { getUrlPath(it, state.courseId, unit) }
        })
        updatePreviousNextLabel()
        updateTimedAssessmentOnCurrentSequence()
    }

    /**
     * Check network availability
     */
    private fun requestDeviceNetworkStatus(doNext: () -> Unit) {
        // Loading marks the status unknown. Each success, connected or not, stores the status and
        // then runs doNext, so doNext reads the fresh value. A failure marks the device
        // disconnected and skips doNext.
        isDeviceConnected().onEach { networkStatusResult ->
            when (networkStatusResult) {
                is Result.Loading -> {
                    state = state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.UNKNOWN
                    )
                }

                is Result.Success -> {
                    if (networkStatusResult.value) {
                        state = state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.CONNECTED
                        )
                        doNext()
                    } else {
                        state = state.copy(
                            networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                        )
                        doNext()
                    }
                }

                is Result.Failure -> {
                    state = state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.DISCONNECTED
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Set URL path based on the device connection
     */
    private fun getUrlPath(userId: Int, courseId: String, unit: CourseUnitModel) {
        // When connected, the unit's offline state is checked and the path is the server's xblock
        // page for the unit in mobile mode, built on BuildConfig.LMS_BASE_URL.
        if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
            checkIfUnitIsAlreadyOffline(userId, unit.id, unit.type)
            state = state.copy(
                path = "${BuildConfig.LMS_BASE_URL}xblock/${unit.id}?mobile=true"
            )
        } else {
            // Offline: HTML units open their local launch page, other units the SCORM init page
            if (unit.type == CourseUnitType.HTML) {
                // Opening an HTML unit offline records progression for every block of the unit
                // through offlineProgressSync. The path is set at once, without waiting for the
                // blocks.
                getUnitBlocks(unit.id).onEach { blockResult ->
                    if (blockResult is Result.Success) {
                        blockResult.value.forEach { block ->
                            offlineProgressSync.recordUserProgression(
                                courseId,
                                block.blockId
                            )
                        }
                    }
                }.launchIn(viewModelScope)
                state = state.copy(
                    path = "https://offline-app.example/app_offline_course" +
                            "/$courseId/${unit.id}/launchpage.html"
                )
            } else {
                // Other types wait for the SCORM data in the offline folder and build the path
                // from its init page, once per emission.
                findSCORMPath(
                    courseId,
                    unit.id,
                    unit.type,
                    state.offlineFolder
                ).onEach { offlineFileResult ->
                    state = state.copy(
                        path = "https://offline-app.example/app_offline_course" +
                                "/$courseId/${unit.id}/${offlineFileResult.initPage}"
                    )
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Get the unit item.
     */
    private fun getUnit(position: Int): CourseDetailUnitModel? {
        // Returns null for a position outside units.
        return units.getOrNull(position)
    }

    /**
     * Returns the types of the units before and after [currentUnit], using
     * [CourseUnitType.ASSESSMENT] where no such unit type is found.
     */
    private fun getPreviousNextUnitType(
        currentUnit: CourseUnitModel,
    ): Pair<CourseUnitType, CourseUnitType> {
        // ASSESSMENT is the fallback for any missing neighbor, and for both sides when the unit is
        // not in units.
        var currentUnitType = CourseUnitType.ASSESSMENT
        var previousUnitType: CourseUnitType
        var nextUnitType: CourseUnitType

        var currentUnitIndex = units.indexOfFirst { it.id == currentUnit.id }

        // Return early if currentUnitIndex is not found
        if (currentUnitIndex == -1) {
            return Pair(currentUnitType, currentUnitType)
        }

        // For example, with unit types [HTML, SCORM, HTML] and the middle unit current, the result
        // is (HTML, HTML). For the first unit it is (ASSESSMENT, SCORM).
        previousUnitType = if (currentUnitIndex > 0) units[currentUnitIndex - 1].type
        else CourseUnitType.ASSESSMENT

        val maxIndex = units.size - 1
        val nextIndex = currentUnitIndex + 1
        // A course with a single unit has maxIndex 0, so its next type is ASSESSMENT; the last
        // unit of any course also gets ASSESSMENT.
        nextUnitType =
            if (maxIndex > 0 && nextIndex <= maxIndex)
                getUnit(nextIndex)?.type ?: CourseUnitType.ASSESSMENT
            else
                CourseUnitType.ASSESSMENT

        return Pair(previousUnitType, nextUnitType)
    }

    private fun updatePreviousNextLabel() {

        // Runs first because it can open the content-blocked sheet and set the availability flags
        // for the current sequence.
        isCurrentChapterEnabled()
        val newIsFist = isFirstUnitOfCurrentSequence()
        val newIsLast = isLastUnitOfCurrentSequence()

        // The course-wide flags combine the unit's position with its sequence's position. For
        // example, the first unit of the first sequence sets isFirstUnitOfAll.
        state = state.copy(
            isFirstUnitOfCurrentSequence = newIsFist,
            isLastUnitOfCurrentSequence = newIsLast,
            isFirstUnitOfAll = newIsFist && isFirstSequence(),
            isLastUnitOfAll = newIsLast && isLastSequence(),
        )
    }

    // Progress is the zero-based index of the section holding the selected sequence, divided by
    // the section count. For example, the third of four sections gives 2 / 4 = 0.5.
    private fun updateProgress() {

        val currentSectionPosition = sections.indexOfFirst { section ->
            section.sequences.find { it.id == state.selectedSequenceId } != null
        }

        state = state.copy(
            courseProgress = currentSectionPosition / sections.size.toFloat()
        )
    }

    // Decides whether the selected sequence can be shown. When it cannot, it opens the
    // content-blocked sheet with the reason and with whether any open content lies before or
    // after. It returns without change when the section or sequence is not found. Here Above means
    // later in the course and Bellow earlier.
    private fun isCurrentChapterEnabled() {

        val selectedSequenceId = state.selectedSequenceId
        val currentSectionPosition = sections.indexOfFirst { section ->
            section.sequences.find { it.id == selectedSequenceId } != null
        }

        val currentSection = sections.getOrNull(currentSectionPosition) ?: return
        val sectionSequences = currentSection.sequences

        // isVisibleAbove is true when any later section is visible, and isVisibleBellow when any
        // earlier one is.
        val isVisibleAbove =
            sections.drop(currentSectionPosition + 1).any { section -> section.isVisible }
        val isVisibleBellow =
            sections.take(currentSectionPosition).any { section -> section.isVisible }

        if (currentSection.isVisible) {
            val sequences = sections.flatMap { it.sequences }
            val currentSequencePosition =
                sequences.indexOfFirst { it.id == selectedSequenceId }
            val currentSequence = sequences.getOrNull(currentSequencePosition) ?: return

            // With a visible later section, every later sequence of the course counts; otherwise
            // only the rest of the current section does. For example, a section [x, cur, y] with
            // nothing visible after it gives [y].
            val sequencesAbove = when {
                isVisibleAbove -> sequences.drop(currentSequencePosition + 1)
                else -> sectionSequences
                    .dropWhile { it.id != currentSequence.id }
                    .drop(1)
            }

            // With a visible earlier section, every earlier sequence of the course counts;
            // otherwise only those before the current one in its own section do.
            val sequencesBellow = when {
                isVisibleBellow -> sequences.take(currentSequencePosition)
                else -> sectionSequences
                    .takeWhile { it.id != currentSequence.id }
            }

            // There are three blocked cases. A hidden section uses the section start as the
            // release date, a hidden sequence uses the sequence start, and a visible sequence with
            // an unmet prerequisite names the blocking sequence. Only a visible, unblocked
            // sequence enables the chapter and closes the sheet.
            if (currentSequence.isVisible) {
                // Here neighbors count as open when they are not blocked by an unmet prerequisite;
                // their visibility is not checked.
                val finalPrereqIsVisible =
                    sequencesAbove.any { !(it.isBlock == true && !it.isPrerequisiteFulfilled) }
                val firstPrereqIsVisible =
                    sequencesBellow.any { !(it.isBlock == true && !it.isPrerequisiteFulfilled) }
                if (currentSequence.isBlock == true && !currentSequence.isPrerequisiteFulfilled) {
                    // The prerequisite title and id become empty strings when no sequence matches the
                    // prerequisite blockId.
                    val currentSequenceBlockedBy =
                        sequences.firstOrNull { it.id == currentSequence.preReqMetaInfo?.blockId }
                    state = state.copy(
                        isNoAvailableSeqBefore = !firstPrereqIsVisible,
                        isNoAvailableSeqAfter = !finalPrereqIsVisible,
                        isCurrentChapterEnabled = false,
                        isReleaseDate = false,
                        preReqMetaInfoTitle = currentSequenceBlockedBy?.title ?: "",
                        preReqMetaInfoBlockId = currentSequenceBlockedBy?.id ?: "",
                        showBottomSheetDialog = true,
                        vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked,
                    )

                } else {
                    state = state.copy(
                        isCurrentChapterEnabled = true,
                        showBottomSheetDialog = false,
                        vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog,
                    )
                }
            } else {
                // For a hidden sequence, neighbors count as open when they are visible.
                val finalPrereqIsVisible = sequencesAbove.any { it.isVisible }
                val firstPrereqIsVisible = sequencesBellow.any { it.isVisible }
                state = state.copy(
                    isNoAvailableSeqBefore = !firstPrereqIsVisible,
                    isNoAvailableSeqAfter = !finalPrereqIsVisible,
                    isCurrentChapterEnabled = false,
                    isReleaseDate = true,
                    releaseDate = currentSequence.start,
                    showBottomSheetDialog = true,
                    vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked,
                )
            }
        } else {

            // A hidden section decides only from section visibility on either side.
            state = state.copy(
                isNoAvailableSeqBefore = !isVisibleBellow,
                isNoAvailableSeqAfter = !isVisibleAbove,
                isCurrentChapterEnabled = false,
                isReleaseDate = true,
                releaseDate = currentSection.start,
                showBottomSheetDialog = true,
                vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked,
            )
        }
    }

    // These checks call first or last, so they expect sequencesId and unitsSequence to be
    // non-empty. A null selected unit makes the unit checks false.
    private fun isLastSequence(): Boolean {
        return state.sequencesId.last() == state.selectedSequenceId
    }

    private fun isLastUnitOfCurrentSequence(): Boolean {
        return state.unitsSequence.last().id == currentUnit?.id
    }

    private fun isFirstSequence(): Boolean {
        return state.sequencesId.first() == state.selectedSequenceId
    }

    private fun isFirstUnitOfCurrentSequence(): Boolean {
        return state.unitsSequence.first().id == currentUnit?.id
    }

    private fun getCookie() {
        viewModelScope.launch {
            // catch handles only errors from the cookie flow. It calls onError and ends
            // collection. Each emitted value calls onCookieCollected with the cookie.
            getLocalSessionCookie
                .execute()
                .catch {
                    onError()
                }.collect {
                    onCookieCollected(it)
                }
        }
    }

    // Without a session cookie (for example offline) the unit is still selected.
    private fun onError() = updateSelectedUnit()

    private fun onCookieCollected(sessionCookie: ExchangeSessionCookieResponse) =
        setUpCookieManager(sessionCookie, moveForward = true)

    // Shorthand for the selected unit, read at call time.
    private val currentUnit: CourseUnitModel?
        get() = state.selectedUnit

    // The state property already generates getState and setState on the JVM. JvmName gives these
    // private functions other JVM names so they do not clash with those accessors.
    @JvmName("currentState")
    private fun getState() = state

    @JvmName("replaceState")
    private fun setState(newState: CourseReaderContract.State) {
        state = newState
    }

    // Asks for a fresh session cookie and installs it without selecting a unit. Errors are
    // swallowed and null results skipped, which leaves the existing cookies in place.
    private fun resetCookie() {
        viewModelScope.launch {
            resetLocalSessionCookie.execute()
                .catch { }
                .collect { result ->
                    if (result != null) {
                        setUpCookieManager(result, moveForward = false)
                    }
                }
        }
    }

    // Replaces all cookies; once the last one is stored and moveForward is set, moves on to the selected unit.
    fun setUpCookieManager(
        sessionCookie: ExchangeSessionCookieResponse,
        moveForward: Boolean
    ) {
        // Joining on ";" and splitting again breaks each cookie's text into its parts, and every
        // part is set as its own cookie. For example, "a=1; Path=/" and "b=2" become ["a=1", "
        // Path=/", "b=2"].
        val cookiesList = sessionCookie.cookies
            .joinToString(";", transform = { cookie -> cookie.toString() })
            .split(";")

        CookieManager.getInstance().apply {
            // The new cookies are set only from the removal callback, so the removal cannot wipe
            // them. Only a success callback for the last index moves on; if that one fails, no
            // unit is selected.
            removeAllCookies { _ ->
                cookiesList.forEachIndexed { index, s ->
                    setCookie(BuildConfig.LMS_BASE_URL, s) { isSuccess ->
                        if (isSuccess && index == cookiesList.size - 1 && moveForward) {
                            updateSelectedUnit()
                        }
                    }
                }
            }
        }
    }

    // Drops the held navigation and closes the sheet, so the learner stays on the current unit.
    private fun resetOngoingAssessmentNavigation() {
        state = state.copy(
            ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NONE,
            showBottomSheetDialog = false
        )
    }

    private fun hideDialogs() {
        state = state.copy(
            showBottomSheetDialog = false,
            showTimedAssessmentDialog = false
        )
    }

    // Marks the selected sequence STARTED on the server; the sequence must be in sections. The
    // timer starts only after success. Failure returns to NOT_STARTED with the error flag set.
    private fun launchCountdown() {
        sections.flatMap { it.sequences }
            .first { it.id == state.selectedSequenceId }
            .let { selectedSequence ->
                updateTimedAssessmentDetails.invoke(
                    state.courseId,
                    selectedSequence.id,
                    TimedAssessmentState.STARTED
                )
                    .onEach { result ->
                        when (result) {
                            is Result.Loading -> {
                                state = state.copy(
                                    timedAssessmentState = TimedAssessmentState.LOADING,
                                    hasTimedAssessmentErrorOccurred = false,
                                    timerState = TimerState.CANCEL
                                )
                            }
                            is Result.Success -> {
                                state = state.copy(
                                    timedAssessmentState = TimedAssessmentState.STARTED,
                                    hasTimedAssessmentErrorOccurred = false,
                                    timerState = TimerState.RUNNING
                                )
                                // launchTimer counts down from the timeLeft already in state,
                                // which updateTimedAssessmentOnCurrentSequence fills.
                                launchTimer()
                            }
                            is Result.Failure -> state = state.copy(
                                timedAssessmentState = TimedAssessmentState.NOT_STARTED,
                                hasTimedAssessmentErrorOccurred = true,
                                timerState = TimerState.CANCEL
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }
    }

    // Runs only when connected; offline, isTimedAssessment keeps its old value. The selected
    // sequence must be in sections.
    private fun updateTimedAssessmentOnCurrentSequence() {
        if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {

            val currentSequence =
                sections.flatMap { it.sequences }.first { it.id == state.selectedSequenceId }

            state = state.copy(
                isTimedAssessment = currentSequence.isTimedAssessment
            )

            if (currentSequence.isTimedAssessment) {
                getTimedAssessmentDetails.invoke(state.courseId, currentSequence.id)
                    .onEach { result ->
                        state = when (result) {
                            is Result.Loading -> {
                                state.copy(
                                    timedAssessmentState = TimedAssessmentState.LOADING
                                )
                            }
                            is Result.Success -> {
                                state.copy(
                                    timedAssessmentState = result.value.state,
                                    totalTime = result.value.duration,
                                    timeLeft = result.value.timeLeft,
                                    isPreviousUnitClicked = when {
                                        // The click flags are cleared when the assessment has not
                                        // started yet; otherwise they are kept.
                                        result.value.state == TimedAssessmentState.NOT_STARTED && state.isPreviousUnitClicked -> false
                                        else -> state.isPreviousUnitClicked
                                    },
                                    isNextUnitClicked = when {
                                        result.value.state == TimedAssessmentState.NOT_STARTED && state.isNextUnitClicked -> false
                                        else -> state.isNextUnitClicked
                                    }
                                )
                            }
                            is Result.Failure -> {
                                // A failure keeps the current state.
                                state.copy()
                            }
                        }
                        // An assessment that has already started resumes the countdown from the
                        // server's time left.
                        if (result is Result.Success && result.value.state == TimedAssessmentState.STARTED) {
                            launchTimer()
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    // Marks the selected sequence SUBMITTED. Success stores the returned state, or SUBMITTED when
    // the value is null, and zeroes both times. Other results change nothing.
    private fun submitTimedAssessmentOnCurrentSequence() {
        sections.flatMap { it.sequences }
            .first { it.id == state.selectedSequenceId }
            .let { selectedSequence ->
                updateTimedAssessmentDetails.invoke(
                    state.courseId,
                    selectedSequence.id,
                    TimedAssessmentState.SUBMITTED
                )
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> state = state.copy(
                                timedAssessmentState = result.value?.state ?: TimedAssessmentState.SUBMITTED,
                                totalTime = 0L,
                                timeLeft = 0L
                            )
                            else -> {
                                // No further actions are required
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
    }
    // Cancels the timer so no ticks reach a cleared ViewModel.
    override fun onCleared() {
        timer?.cancel()
        super.onCleared()
    }

    private fun launchTimer() {
        // Only one timer runs at a time: any earlier one is cancelled before a new one is made.
        timer?.cancel()
        setState(getState().copy(timerState = TimerState.RUNNING))
        // Ticks once per second over timeLeft milliseconds, each tick sending the remaining time
        // to updateCountdown.
        timer = object : CountDownTimer(getState().timeLeft, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                cancelCountdown()
            }
        }
        timer?.start()
    }

    // Sets the zoom sheet type even when hiding, so the type stays zoom after the sheet closes.
    private fun displayZoomAlert (isDisplay: Boolean) {
        setState(getState().copy(showBottomSheetDialog = isDisplay, vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog))
    }
    private fun showBars(isDisplay: Boolean) {
        setState(getState().copy(showTopBottomBars = isDisplay))
    }
    // Full screen and the bars are opposites: enabling full screen hides both bars.
    private fun isFullScreenEnabled(isEnable: Boolean) {
        setState(getState().copy(showTopBottomBars = !isEnable, isFullScreenEnabled = isEnable))
    }

    // Progress is the elapsed share of totalTime. For example, totalTime 600000 ms with 450000 ms
    // left gives 150000 / 600000 = 0.25.
    private fun updateCountdown(countdown: Long) {
        val progress = (getState().totalTime - countdown).toFloat() / getState().totalTime.toFloat()
        setState(getState().copy(timeLeft = countdown, progress = progress))
    }

    private fun cancelCountdown() {
        // This function is called when the timer finishes naturally
        timer?.cancel()
        // Time is up: progress is pinned to 1, the fail sheet opens, and NEXT is held for when the
        // sheet closes.
        setState(getState().copy(showBottomSheetDialog = true, vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog, timeLeft = 0, progress = 1F, timerState = TimerState.CANCEL, ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NEXT))
    }

    private fun stopCountdown() {
        // This function is called to stop the current timer
        timer?.cancel()
        setState(getState().copy(timerState = TimerState.CANCEL))
    }

    private fun requiredExitTimedAssessment() {
        setState(getState().copy(showBottomSheetDialog = true, vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog))
    }

    private fun showHamBurgerMenuScreenDialog() {
        setState(getState().copy(showBottomSheetDialog = true, vleBottomSheetDialogTypes = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowHamBurgerMenuSheetDialog))
    }
    // Closing uses the fallback branch of showBottomSheet, which clears every menu flag.
    private fun closeHamBurgerMenuScreenDialog() {
        showBottomSheet(false)
    }

    // Submits the selected sequence, which must be in sections. Loading hides the sheets and marks
    // the submission; failure returns to NOT_STARTED. Success ends as CANCELLED or SUBMITTED
    // according to isCancelled and stops the timer, and sequenceHasBeenSubmission stays true only
    // for a real submit.
    private fun requiredFinishTimedAssessment(isCancelled: Boolean = false) {
        val sequenceModels = sections.flatMap { section -> section.sequences }
        val currentSequence = sequenceModels.first { sequence -> sequence.id == getState().selectedSequenceId }
        val courseId = getState().courseId
        updateTimedAssessmentDetails(
            courseId = courseId,
            sequenceId = currentSequence.id,
            state = TimedAssessmentState.SUBMITTED
        )
            .onEach { result ->
                if (result is Result.Failure) {
                    setState(getState().copy(showExitDialog = false, timedAssessmentState = TimedAssessmentState.NOT_STARTED, timerState = TimerState.CANCEL, sequenceHasBeenSubmission = false))
                } else if (result == Result.Loading) {
                    setState(getState().copy(showExitDialog = false, timedAssessmentState = TimedAssessmentState.LOADING, timerState = TimerState.CANCEL, showBottomSheetDialog = false, sequenceHasBeenSubmission = true))
                } else if (result is Result.Success) {
                    val lastState = if (isCancelled) TimedAssessmentState.CANCELLED else TimedAssessmentState.SUBMITTED
                    setState(getState().copy(showExitDialog = false, timedAssessmentState = lastState, timerState = TimerState.CANCEL, sequenceHasBeenSubmission = !isCancelled))
                    finishTimer()
                }
            }
            .launchIn(viewModelScope)
    }

    // Refreshes the course, then reads the sections from sectionManager rather than from the
    // result and decides from the selected sequence's complete flag. The status dialog opens
    // either way. A completed sequence also requests its section's credentials, then shows the
    // achievement snack bar and runs the pending navigation.
    private fun checkTimedAssessmentStatus() {
        val sequenceModels = sections.flatMap { section -> section.sequences }
        val currentSequence = sequenceModels.first { sequence -> sequence.id == getState().selectedSequenceId }
        val courseId = getState().courseId
        getCourseDetail.execute(courseId, forceRefresh = true)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                    }
                    is Result.Loading -> {}
                    is Result.Success -> {
                        setUnitsId(sectionManager.getSections())

                        //Get the section of the selected sequence
                        val currentSection = sections.firstOrNull { section ->
                            section.sequences.find { sequence ->
                                sequence.id == getState().selectedSequenceId
                            } != null
                        } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

                        // currentSequence was found before the refresh; its id is looked up again
                        // in the refreshed section.
                        val newCurrentSequence =  currentSection.sequences.first { it.id == currentSequence.id }
                        val isCompleted = newCurrentSequence.complete

                        // Without a pending navigation, default to the next unit
                        val currentNavigation =  getState().ongoingAssessmentPendingNavigation
                        val pendingNavigation =   if(currentNavigation == OngoingAssessmentNavigation.NONE) OngoingAssessmentNavigation.NEXT else currentNavigation

                        setState(
                            getState().copy(
                                showExitDialog = false,
                                isTimedAssessmentComplete = isCompleted,
                                ongoingAssessmentPendingNavigation = pendingNavigation,
                                sequenceHasBeenSubmission = false,
                                resetCurrentSequence = false,
                                isFullScreenStatusLoading = false,
                                showTimedAssessmentDialog = true
                            )
                        )
                        if (isCompleted) {
                            // When the sequence is complete, request credentials for its section;
                            // the badge is announced by the achievement snack bar.
                            requestCredentials(courseId, currentSection.id) {
                                setState(getState().copy(showAchievementSnackBar = true))
                                closeTimedAssessment()
                            }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // Stops the countdown and zeroes both times.
    private fun finishTimer() {
        timer?.cancel()
        setState(getState().copy(totalTime = 0, timeLeft = 0, timerState = TimerState.CANCEL))
    }

    // Submits, stops the timer and closes the dialogs, then moves on with selectNextBlock. The
    // submission runs as a flow, so its result can arrive after the move has started.
    private fun closeAssessment() {
        submitTimedAssessmentOnCurrentSequence()
        finishTimer()
        hideDialogs()
        selectNextBlock()
    }

    // Runs the navigation held back while a timed assessment was running. State is reset before
    // the move, with the pending navigation set to NONE, so the move sees none pending. With NONE,
    // nothing happens.
    private fun closeTimedAssessment() {
        val pendingNavigation = getState().ongoingAssessmentPendingNavigation
        when (pendingNavigation) {
            OngoingAssessmentNavigation.NEXT -> {
                setState(
                    getState().copy(
                        navigatePreviousCourse = false,
                        triggerShowFeedbackEvent = true,
                        showExitDialog = false,
                        showBottomSheetDialog = false,
                        showTimedAssessmentDialog = false,
                        resetCurrentSequence = true,
                        ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NONE,
                    )
                )
                navigateNextUnit()
            }

            OngoingAssessmentNavigation.PREVIOUS -> {
                setState(
                    getState().copy(
                        navigatePreviousCourse = true,
                        triggerShowFeedbackEvent = false,
                        showExitDialog = false,
                        showBottomSheetDialog = false,
                        showTimedAssessmentDialog = false,
                        resetCurrentSequence = true,
                        ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NONE,
                    )
                )
                navigatePreviousUnit()
            }

            else -> {}
        }
    }

    // Loading shows DOWNLOADING while the check runs, and a failure counts as not downloaded.
    private fun checkIfCourseIsAlreadyOffline(userId: Int, courseId: String) {
        isCourseOffline(userId, courseId)
            .onEach { result ->
                when (result) {
                    is Result.Success -> state =
                        state.copy(
                            courseOfflineState = if (result.value) {
                                CourseOfflineState.DOWNLOADED
                            } else {
                                CourseOfflineState.NOT_DOWNLOADED
                            }
                        )

                    is Result.Failure -> state =
                        state.copy(
                            courseOfflineState = CourseOfflineState.NOT_DOWNLOADED
                        )

                    is Result.Loading -> state =
                        state.copy(
                            courseOfflineState = CourseOfflineState.DOWNLOADING
                        )
                }
            }.launchIn(viewModelScope)
    }

    // Only web-based unit types can be stored offline
    private fun checkIfUnitIsAlreadyOffline(userId: Int, unitId: String, unitType: CourseUnitType) {
        when (unitType) {
            // These four types are checked against offline storage; any other type marks
            // courseOfflineState NOT_DOWNLOADABLE. The unit result shares courseOfflineState with
            // the course-level check started by fetchCourse, so whichever reports last wins.
            CourseUnitType.SCORM, CourseUnitType.CMI5, CourseUnitType.SCORM_V2, CourseUnitType.HTML -> {
                isUnitOffline(userId, unitId)
                    .onEach { result ->
                        when (result) {
                            is Result.Success -> state =
                                state.copy(
                                    courseOfflineState = if (result.value) {
                                        CourseOfflineState.DOWNLOADED
                                    } else {
                                        CourseOfflineState.NOT_DOWNLOADED
                                    }
                                )

                            is Result.Failure -> state =
                                state.copy(
                                    courseOfflineState = CourseOfflineState.NOT_DOWNLOADED
                                )

                            is Result.Loading -> state =
                                state.copy(
                                    courseOfflineState = CourseOfflineState.DOWNLOADING
                                )
                        }
                    }.launchIn(viewModelScope)
            }

            else -> {
                state =
                    state.copy(
                        courseOfflineState = CourseOfflineState.NOT_DOWNLOADABLE
                    )
            }

        }
    }

    // Saves the selected unit into the offline folder. Nothing happens without a selected unit
    // that has an id, type and title, or without a userId. Otherwise the flow drives
    // courseOfflineState through DOWNLOADING to DOWNLOADED or DOWNLOAD_FAILED.
    private fun downloadUnit() {
        val offlineFolder = getOfflineParentFolder()
        val unitId = state.selectedUnit?.id
        val unitType = state.selectedUnit?.type
        val unitName = state.selectedUnit?.title
        if (unitId == null || unitType == null || unitName == null) {
            return
        }
        addOfflineUnit(
            userId ?: return,
            state.courseDetail,
            unitId,
            unitName,
            unitType,
            offlineFolder,
        )
            .onEach { result ->
                when (result) {
                    is Result.Success -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOADED)
                    }

                    is Result.Failure -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOAD_FAILED)
                    }

                    is Result.Loading -> {
                        state = state.copy(courseOfflineState = CourseOfflineState.DOWNLOADING)
                    }
                }
            }.launchIn(viewModelScope)
    }

    // Asks the offline-folder use case for the parent folder of offline content.
    private fun getOfflineParentFolder(): File {
        return getOfflineFolder.getOfflineFolder()
    }
}
