package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.GetCertificateGeneration
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected
import org.evlazo.academy.domain.interactors.course.PostCertificateBadge
import org.evlazo.academy.domain.model.CourseUnitModel
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.achievements.CredentialGenerationModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailUnitModel
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.domain.offline.FetchSCORMData
import org.evlazo.academy.domain.offline.GetOfflineFolder
import org.evlazo.academy.domain.offline.GetUnitBlocks
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync

class CourseReaderViewModel(
    private val requestCertificate: PostCertificateBadge,
    private val getCertificateGeneration: GetCertificateGeneration,
    private val isDeviceConnected: IsDeviceConnected,
    private val getOfflineFolder: GetOfflineFolder,
    private val findSCORMPath: FetchSCORMData,
    private val offlineProgressSync: OfflineProgressSync,
    private val getUnitBlocks: GetUnitBlocks
) : ViewModel() {

    private var userId: Int? = null
    private var lastDirection: Direction = Direction.NEXT
    private var sections: ArrayList<CourseDetailSectionModel> = ArrayList()
    private var units: List<CourseDetailUnitModel> = emptyList()

    private fun requestCourseCertificate(onCallback: (CredentialGenerationModel) -> Unit) {
        // Only success reaches the callback; loading and failure leave state unchanged.
        getCertificateGeneration(state.courseId)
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

    private fun requestCredentials(courseKey: String, sectionId: String, onCallback: () -> Unit) {
        requestCertificate.execute(courseKey, sectionId).onEach { requestCredentialResult ->
            when (requestCredentialResult) {
                is Result.Loading -> {}
                is Result.Success -> onCallback()
                is Result.Failure -> {}
            }
        }.launchIn(viewModelScope)
    }

    private fun setFollowingSequence(increment: Int) {
        // The new sequence must exist: with ids [s1, s2, s3], selected s2 and increment -1, s1 is
        // loaded. Going past either end throws.
        val index = state.sequencesId.indexOf(state.selectedSequenceId)
        val courseSequenceId = state.sequencesId[index + increment]
        fetchCourse(courseId = state.courseId)
        requestUnits(sequenceId = courseSequenceId)
    }

    private fun selectPreviousBlock() {
        state = state.copy(isLoading = true, isError = false)
        // During a started timed assessment the move is held back: the submit sheet is shown and
        // PREVIOUS is recorded as the pending direction.
        if (state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED) {
            state = state.copy(
                shouldShowNavigationDialog = true,
                dialog = VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog,
                ongoingAssessmentNavigation = OngoingAssessmentNavigation.PREVIOUS
            )
        } else {
            navigatePreviousUnit()
        }
    }

    private fun selectPrevAvailableBlock() {
        lastDirection = Direction.PREVIOUS
        val sequences = sections.flatMap { it.sequences }
        // indexOfFirst gives -1 when the selected sequence is not in the flattened list; then no
        // index below it qualifies and nothing is opened.
        val selectedSeqIndex = sequences.indexOfFirst {
            it.id == state.selectedSequenceId
        }
        // indexOf returns the first match, so this test relies on each sequence appearing only
        // once in the list.
        val previousAccessibleSeqIndex = sequences.indexOfLast {
            it.isVisible && sequences.indexOf(it) < selectedSeqIndex
        }
        val previousSeq =
            if (previousAccessibleSeqIndex == -1) null else sequences[previousAccessibleSeqIndex]
        // Whether any visible sequence comes before the one being opened
        val hasPreviousVisible =
            previousAccessibleSeqIndex != -1 && sequences.take(previousAccessibleSeqIndex.coerceAtLeast(0))
                .any { it.isVisible }

        state = state.copy(
            shouldDisablePrevious = !hasPreviousVisible,
            shouldDisableNext = false
        )

        // Moving backwards lands on the last unit of that sequence; last() throws if the sequence
        // has no units.
        previousSeq?.let { seq ->
            updateSequenceUnitId(seq.id, seq.units.last().id)
        }
    }

    private fun navigatePreviousUnit() {
        lastDirection = Direction.PREVIOUS
        // At the first unit, the step crosses into the previous sequence; otherwise it stays
        // within the current one.
        if (isFirstUnitOfCurrentSequence()) {
            setFollowingSequence(-1)
        } else {
            selectBlock()
        }
    }

    private fun selectBlock() {
        // lastDirection must be set before this runs, because it alone decides between +1 and -1.
        val isNextSelection = lastDirection == Direction.NEXT
        val selectedIndex =
            state.unitsSequence.indexOf(getCurrentUnit()) + if (isNextSelection) 1 else -1
        val unit = state.unitsSequence[selectedIndex]
        val currentUnitType = unit.type
        val pair = getPreviousNextUnitType(
            unit
        )
        val nextUnitType = pair.second
        val previousUnitType = pair.first

        // Completion flags are reset because the unit being entered has not been completed or
        // submitted yet.
        state = state.copy(
            currentUnit = unit,
            isUnitCompleted = false,
            isUnitCompletionSubmitted = false,
            nextUnitType = nextUnitType,
            previousUnitType = previousUnitType,
            currentUnitType = currentUnitType,
            timedAssessmentState = TimedAssessmentState.LOADING,
        )
        // The URL is resolved only after the network check, and not at all while userId is null.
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
        isDeviceConnected().onEach { networkStatusResult ->
            when (networkStatusResult) {
                is Result.Loading -> {
                    state = state.copy(
                        networkConnectionStatus = NetworkConnectionStatus.UNKNOWN
                    )
                }

                is Result.Success -> {
                    // doNext runs in both branches because getUrlPath reads the status stored just
                    // before it. On failure doNext is never called, so no new URL is set.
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
        // The online page is used, but a saved offline copy of the unit is still looked up.
        if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
            checkIfUnitIsAlreadyOffline(userId, unit.id, unit.type)
            state = state.copy(
                currentUnitUrl = "https://lms-staging.example/xblock/${unit.id}?mobile=true"
            )
        } else {
            // Offline: HTML units open their local launch page, other units the SCORM init page
            if (unit.type == CourseUnitType.HTML) {
                // Offline progress on each block is recorded so it can be synced later. The URL
                // below is set without waiting for this result.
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
                    currentUnitUrl = "https://offline-app.example/app_offline_course" +
                            "/$courseId/${unit.id}/launchpage.html"
                )
            } else {
                findSCORMPath(
                    courseId,
                    unit.id,
                    unit.type,
                    state.offlineFolder
                ).onEach { offlineFileResult ->
                    state = state.copy(
                        currentUnitUrl = "https://offline-app.example/app_offline_course" +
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
        // Returns null when the position is out of range.
        return units.getOrNull(position)
    }

}
