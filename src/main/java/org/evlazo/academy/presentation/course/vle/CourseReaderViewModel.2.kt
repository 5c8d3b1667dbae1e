package org.evlazo.academy.presentation.course.vle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONArray
import org.json.JSONObject
import org.evlazo.academy.domain.interactors.course.GetSequenceUnitId
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.domain.offline.GetUnitBlocks
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.CourseReaderContract.Event
import org.evlazo.academy.presentation.course.vle.CourseReaderContract.SideEffect
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDialogTypes
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDynamicContentDialogTypes
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync

/**
 * Every lateinit field here must be assigned before the first handleEvents call, or Kotlin throws
 * UninitializedPropertyAccessException when it is read.
 */
class CourseReaderViewModel : ViewModel() {
    private lateinit var getUnitBlocks: GetUnitBlocks
    private lateinit var getSequenceUnitId: GetSequenceUnitId
    private lateinit var offlineProgressSync: OfflineProgressSync
    private lateinit var _uiEvent: Channel<SideEffect>
    private lateinit var sections: ArrayList<CourseDetailSectionModel>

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
                // Searches sequences across all sections. An unknown sequenceId does nothing.
                val selectedSequence =
                    sections.flatMap { course -> course.sequences }
                        .firstOrNull { item -> item.id == event.sequenceId }
                selectedSequence?.let { sequence ->
                    val selectedIndex =
                        sequence.units.firstOrNull { !it.complete }
                    selectedIndex?.let { unitItem ->
                        updateSequenceUnitId(sequence.id, unitItem.id)
                    } ?: run {
                        // When every unit is complete, no unit is selected and an empty unit id is
                        // passed.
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
                closeTimedAssessment()
            }

            is Event.IsDeviceInLandScape -> {
                setState(getState().copy(isDeviceInLandScape = event.isLandscape))
            }

            is Event.ShowExitCourseDialog -> {
                // The exit dialog is shown through the shared bottom-sheet path, with
                // isExitClicked set.
                showBottomSheet(showBottomSheet = true, isExitClicked = true)
            }

            is Event.CloseExitCourseDialog -> {
                setState(getState().copy(showDialog = false))
            }

            is Event.ShowUnenrollCourseDialog -> {
                setState(
                    getState().copy(
                        vleDialogTypes = VleDialogTypes.ShowUnEnrollSheetDialog,
                        showDialog = true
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
                // The success dialog type is kept and only hidden.
                setState(
                    getState().copy(
                        vleDialogTypes = VleDialogTypes.ShowUnEnrollSuccessSheetDialog,
                        showDialog = false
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
                // selectedPosition is 1-based. For example, [false, true, false] with position 1
                // gives [true, false, false], and with position 2 gives [false, false, false].
                setState(getState().copy(sectionExpandStateList = value))
            }

            is Event.SetMenuItem -> {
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
                // Each ResumeCourse event starts a new collection in viewModelScope. It ends when
                // the flow completes or the ViewModel is cleared.
                getSequenceUnitId.execute(getState().courseId)
                    .onEach { resumeCourse ->
                        when (resumeCourse) {
                            is Result.Failure -> {
                                // When the resume position cannot be resolved, the reader is left
                                // for home.
                                _uiEvent.send(SideEffect.NavigateHome)
                            }

                            is Result.Loading -> {}

                            is Result.Success -> {
                                // The bottom sheet is closed before jumping to the resumed
                                // sequence and unit.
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
                val state = getState()
                // Precondition: state.selectedSequenceId must match a sequence in some section,
                // because first throws NoSuchElementException when nothing matches.
                val selectedSequence =
                    sections.flatMap { course -> course.sequences }
                        .first { item -> item.id == state.selectedSequenceId }
                for (section in sections) {
                    if (section.sequences.any { item -> item.id == state.selectedSequenceId }) {
                        // This is the same sequence as selectedSequence, now looked up inside the
                        // section that holds it.
                        val sectionModel =
                            section.sequences.first { item -> item.id == selectedSequence.id }
                        // A completed sequence goes straight to the status screen with NEXT
                        // navigation and both timed-assessment dialogs closed. Otherwise
                        // checkTimedAssessmentStatus decides what to show.
                        if (sectionModel.complete) {
                            setState(
                                getState().copy(
                                    isSequenceCompleted = true,
                                    showNavigationDirectionWhileAssessmentOngoing = OngoingAssessmentNavigation.NEXT,
                                    showTimedAssessmentStartDialog = false,
                                    showTimedAssessmentExitDialog = false,
                                    showTimedAssessmentStatusScreen = true
                                )
                            )
                        } else {
                            checkTimedAssessmentStatus()
                        }
                        // Only the first section holding the sequence is handled.
                        break
                    }
                }
            }

            is Event.ResetSnackBarEvent -> {
                setState(getState().copy(showSnackBar = false, showScrollBehaviorDialog = false))
            }

            is Event.ShowScrollBehaviourSnackBar -> {
                setState(getState().copy(showSnackBar = false, showScrollBehaviorDialog = true))
            }

            is Event.ShowToolBars -> {
                showBars(event.isVisible)
            }

            is Event.IsFullScreenEnabled -> {
                isFullScreenEnabled(event.isEnabled)
            }

            is Event.PageFinishLoading -> {
                // Both navigation flags are cleared once the page has loaded. State is read again
                // before each check because setState may have just changed it.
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
                // The progress map becomes a JSON array of {name, value} objects, so {"a" to 1}
                // becomes [{"name":"a","value":1}]. It is built once, before the flow starts, so
                // every SCORM block in the unit records the same array.
                val progressJsonArray = JSONArray()
                for ((key, value) in event.progressMap) {
                    val progressObject = JSONObject()
                    progressObject.put("name", key)
                    progressObject.put("value", value)
                    progressJsonArray.put(progressObject)
                }

                // Nothing is recorded when no unit is selected or the unit has no id.
                getState().selectedUnit?.let { unit ->
                    unit.id?.let { unitId ->
                        getUnitBlocks.invoke(unitId)
                            .onEach { blockList ->
                                when (blockList) {
                                    is Result.Failure -> {}
                                    is Result.Loading -> {}
                                    is Result.Success -> {
                                        for (unitBlock in blockList.value) {
                                            // Only SCORM and SCORM_V2 blocks get progress. Other
                                            // block types are skipped, and Failure and Loading
                                            // results are dropped.
                                            when (unitBlock.type) {
                                                "SCORM", "SCORM_V2" -> {
                                                    // courseId is read when the blocks arrive, not when
                                                    // the event was received.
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
                        vleDialogTypes = VleDynamicContentDialogTypes.ShowContentBlocked,
                        showDialog = true,
                        vleDynamicContentDialogTypes = VleDialogTypes.EmptyStateSheetDialog
                    )
                )
            }
        }
    }

}
