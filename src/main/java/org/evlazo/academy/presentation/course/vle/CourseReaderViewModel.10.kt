package org.evlazo.academy.presentation.course.vle

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.course.GetCourseDetail
import org.evlazo.academy.domain.interactors.course.UpdateTimedAssessmentDetails
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation
import org.evlazo.academy.presentation.teams.SectionManager

class CourseReaderViewModel(
    private val getCourseDetail: GetCourseDetail,
    private val sectionManager: SectionManager,
    private val updateTimedAssessmentDetails: UpdateTimedAssessmentDetails
) : ViewModel() {
    private var sections: ArrayList<CourseDetailSectionModel> = ArrayList()
    /**
     * Set only by launchTimer. Cancelling before the first launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timer: CountDownTimer
    private fun launchTimer() {
        setState(getState().copy(timerState = TimerState.RUNNING))
        // Ticks once per second over totalTime milliseconds, each tick sending the remaining time
        // to updateCountdown.
        timer = object : CountDownTimer(getState().totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                cancelCountdown()
            }
        }
        timer.start()
    }

    private fun displayZoomAlert (isDisplay: Boolean) {
        setState(getState().copy(showBottomSheetDialog = isDisplay, showDialogType = VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog))
    }
    private fun showBars(isDisplay: Boolean) {
        setState(getState().copy(showNavigationBar = isDisplay))
    }
    private fun isFullScreenEnabled(isEnable: Boolean) {
        // Full screen hides the navigation bar and shows the top bar. The two are always set
        // opposite.
        setState(getState().copy(showNavigationBar = !isEnable, showTopAppBar = isEnable))
    }

    private fun updateCountdown(countdown: Long) {
        // Progress is the fraction already elapsed. With totalTime 60000 and countdown 15000 it is
        // 45000 / 60000 = 0.75.
        val progress = (getState().totalTime - countdown).toFloat() / getState().totalTime.toFloat()
        setState(getState().copy(countdown = countdown, progress = progress))
    }

    private fun cancelCountdown() {
        // This function is called when the timer finishes naturally
        timer.cancel()
        // CountDownTimer does not send a final tick at zero, so countdown and progress are set to
        // 0 and 1 here. Running out of time shows the fail sheet and queues navigation to the next
        // unit.
        setState(getState().copy(showBottomSheetDialog = true, showDialogType = VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog, countdown = 0, progress = 1F, timerState = TimerState.CANCEL, ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NEXT))
    }

    private fun stopCountdown() {
        // This function is called to stop the current timer
        timer.cancel()
        setState(getState().copy(timerState = TimerState.CANCEL))
    }

    private fun requiredExitTimedAssessment() {
        setState(getState().copy(showBottomSheetDialog = true, showDialogType = VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog))
    }

    private fun showHamBurgerMenuScreenDialog() {
        setState(getState().copy(showBottomSheetDialog = true, showDialogType = VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowHamBurgerMenuSheetDialog))
    }
    private fun closeHamBurgerMenuScreenDialog() {
        showBottomSheet(isDisplay = false)
    }

    private fun requiredFinishTimedAssessment(isCancelled: Boolean = false) {
        val sequenceModels = sections.flatMap { section -> section.sequences }
        // Throws NoSuchElementException if the selected sequence is not in sections, so sections
        // must already hold it.
        val currentSequence = sequenceModels.first { sequence -> sequence.id == getState().selectedSequenceId }
        val courseId = getState().courseId
        updateTimedAssessmentDetails(
            courseId = courseId,
            sequenceId = currentSequence.id,
            newState = TimedAssessmentState.SUBMITTED
        )
            .onEach { result ->
                if (result is Result.Failure) {
                    // A failed submission returns the assessment to NOT_STARTED so it can be
                    // attempted again.
                    setState(getState().copy(showExitDialog = false, timedAssessmentState = TimedAssessmentState.NOT_STARTED, timerState = TimerState.CANCEL, sequenceHasBeenSubmission = false))
                } else if (result == Result.Loading) {
                    // While the request is in flight, the sheet is closed and the sequence is
                    // treated as submitted.
                    setState(getState().copy(showExitDialog = false, timedAssessmentState = TimedAssessmentState.LOADING, timerState = TimerState.CANCEL, showBottomSheetDialog = false, sequenceHasBeenSubmission = true))
                } else if (result is Result.Success) {
                    // A cancelled submission ends as CANCELLED and is not counted as submitted.
                    val lastState = if (isCancelled) TimedAssessmentState.CANCELLED else TimedAssessmentState.SUBMITTED
                    setState(getState().copy(showExitDialog = false, timedAssessmentState = lastState, timerState = TimerState.CANCEL, sequenceHasBeenSubmission = !isCancelled))
                    // The timer is stopped only once the submission succeeds.
                    finishTimer()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun checkTimedAssessmentStatus() {
        val sequenceModels = sections.flatMap { section -> section.sequences }
        val currentSequence = sequenceModels.first { sequence -> sequence.id == getState().selectedSequenceId }
        val courseId = getState().courseId
        getCourseDetail.execute(courseId, useCache = true)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                    }
                    is Result.Loading -> {}
                    is Result.Success -> {
                        // Sections are refreshed before the lookups below, so completion is read
                        // from the new data.
                        setUnitsId(sectionManager.sections)

                        //Get the section of the selected sequence
                        val currentSection = sections.firstOrNull { section ->
                            section.sequences.find { sequence ->
                                sequence.id == getState().selectedSequenceId
                            } != null
                        } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

                        // The sequence is matched by the id found before the fetch, so its
                        // complete flag is the refreshed one.
                        val newCurrentSequence =  currentSection.sequences.first { it.id == currentSequence.id }
                        val isCompleted = newCurrentSequence.complete

                        // Without a pending navigation, default to the next unit
                        val currentNavigation =  getState().ongoingAssessmentPendingNavigation
                        val navigateWithBackpress =   if(currentNavigation == OngoingAssessmentNavigation.NONE) OngoingAssessmentNavigation.NEXT else currentNavigation

                        setState(
                            getState().copy(
                                showExitDialog = false,
                                ongoingAssessmentCompleted = isCompleted,
                                ongoingAssessmentPendingNavigation = navigateWithBackpress,
                                sequenceHasBeenSubmission = false,
                                resetCurrentSequence = false,
                                ongoingAssessmentChecked = true
                            )
                        )
                        if (isCompleted) {
                            // When the sequence is complete, request credentials for its section
                            requestCredentials(courseId, currentSection.id) { closeTimedAssessment() }
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun finishTimer() {
        timer.cancel()
        // totalTime is cleared along with countdown, so a later launch needs a new duration.
        setState(getState().copy(totalTime = 0, countdown = 0, timerState = TimerState.CANCEL))
    }

    private fun closeAssessment() {
        // Submit first, then stop the timer and close dialogs before moving to the next block.
        submitTimedAssessmentOnCurrentSequence()
        finishTimer()
        hideDialogs()
        selectNextBlock()
    }

    private fun closeTimedAssessment() {
        val pendingNavigation = getState().ongoingAssessmentPendingNavigation
        // Pending navigation is reset to NONE before moving, so a repeated call does nothing.
        when (pendingNavigation) {
            OngoingAssessmentNavigation.NEXT -> {
                setState(
                    getState().copy(
                        navigatePreviousCourse = false,
                        triggerShowFeedbackEvent = true,
                        showExitDialog = false,
                        showBottomSheetDialog = false,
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
                        resetCurrentSequence = true,
                        ongoingAssessmentPendingNavigation = OngoingAssessmentNavigation.NONE,
                    )
                )
                navigatePreviousUnit()
            }

            else -> {}
        }
    }
}
