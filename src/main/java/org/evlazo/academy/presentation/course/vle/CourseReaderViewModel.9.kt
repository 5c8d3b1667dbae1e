package org.evlazo.academy.presentation.course.vle

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.evlazo.academy.data.network.response.ExchangeSessionCookieResponse
import org.evlazo.academy.domain.interactors.ResetLocalSessionCookie
import org.evlazo.academy.domain.interactors.course.GetTimedAssessmentDetails
import org.evlazo.academy.domain.interactors.course.UpdateTimedAssessmentDetails
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.course.vle.composable.OngoingAssessmentNavigation

class CourseReaderViewModel(
    private val resetLocalSessionCookie: ResetLocalSessionCookie,
    private val getTimedAssessmentDetails: GetTimedAssessmentDetails,
    private val updateTimedAssessmentDetails: UpdateTimedAssessmentDetails
) : ViewModel() {

    private var sections: ArrayList<CourseDetailSectionModel> = ArrayList()

    private fun resetCookie() {
        viewModelScope.launch {
            // Errors from the reset flow are swallowed, so the existing cookies stay as they were.
            resetLocalSessionCookie.execute()
                .catch { }
                .collect { result ->
                    if (result is Result.Success) {
                        // moveForward is false, so the cookie store is refreshed without changing
                        // the selected unit.
                        setUpCookieManager(result.value, moveForward = false)
                    }
                }
        }
    }

    // Replaces all cookies; once the last one is stored and moveForward is set, moves on to the selected unit.
    fun setUpCookieManager(
        sessionCookie: ExchangeSessionCookieResponse,
        moveForward: Boolean
    ) {
        // Cookies are joined with ";" and split again, so any cookie whose string form holds ";"
        // becomes several entries, each set on its own. For example, "a=1" and "b=2; Path=/" give
        // three entries. With no cookies, the list still holds one empty string, so setCookie runs
        // once.
        val cookiesList = sessionCookie.cookies
            .joinToString(";", transform = { cookie -> cookie.toString() })
            .split(";")

        CookieManager.getInstance().apply {
            // New cookies are set only inside the removal callback, so the pending clear can never
            // wipe them.
            removeAllCookies { _ ->
                cookiesList.forEachIndexed { index, s ->
                    setCookie("https://courses.example/", s) { isSuccess ->
                        if (isSuccess && index == cookiesList.size - 1 && moveForward) {
                            updateSelectedUnit()
                        }
                    }
                }
            }
        }
    }

    private fun resetOngoingAssessmentNavigation() {
        state = state.copy(
            ongoingAssessmentNavigation = OngoingAssessmentNavigation.NONE,
            isOnGoingAssessmentDialogReceived = false
        )
    }

    private fun hideDialogs() {
        state = state.copy(
            isOnGoingAssessmentDialogReceived = false,
            isFinishAssessmentDialogShown = false,
            isDeleteNoteDialogShown = false
        )
    }

    private fun launchCountdown() {
        // first throws NoSuchElementException if selectedSequenceId matches no sequence, including
        // while sections is still empty.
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
                                // The timer stays cancelled while the start request is pending.
                                state = state.copy(
                                    timedAssessmentState = TimedAssessmentState.LOADING,
                                    hasTimedAssessmentErrorOccurred = false,
                                    timerState = TimerState.CANCEL
                                )
                            }
                            is Result.Success -> {
                                state = state.copy(
                                    timedAssessmentState = TimedAssessmentState.STARTED,
                                    hasTimedAssessmentErrorOccurred = true,
                                    timerState = TimerState.RUNNING
                                )
                                // The countdown starts only after the start request succeeds.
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

    private fun updateTimedAssessmentOnCurrentSequence() {
        // When offline, nothing is fetched and isTimedAssessment keeps its earlier value.
        if (state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {

            // This throws if selectedSequenceId is not among the loaded sequences.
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
                                if (result.value.state == TimedAssessmentState.STARTED) {
                                    // This resumes the countdown for an assessment that is already
                                    // in the STARTED state.
                                    launchTimer()
                                }
                                state.copy(
                                    timedAssessmentState = result.value.state,
                                    timedAssessmentDuration = result.value.duration,
                                    timedAssessmentTimeLeft = result.value.timeLeft,
                                    isPreviousUnitClicked = when {
                                        // Pending previous/next click flags are cleared only when
                                        // the assessment is NOT_STARTED. In every other state they
                                        // are kept.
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
                                // On failure, the state is left unchanged.
                                state.copy()
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * On success, duration and time left drop to 0. Loading and failure leave the state untouched.
     */
    private fun submitTimedAssessmentOnCurrentSequence() {
        // This throws if selectedSequenceId is not among the loaded sequences.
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
                                timedAssessmentState = result.value.state,
                                timedAssessmentDuration = 0L,
                                timedAssessmentTimeLeft = 0L
                            )
                            else -> {
                                // No further actions are required
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
    }
}
