/*
 * Holds the learning-goal screen's state and turns UI events into updates of it. On creation it
 * requests the user profile and copies its interests into goal. SetGoals records each edit and
 * flags text over the limit. SaveGoals sends the current goal through UpdateUserGoal and maps
 * loading, success and failure onto snackbar and lock flags. Every change replaces state with a
 * copy inside Compose mutable state.
 */
package org.evlazo.academy.presentation.setting.learninginterest

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.UpdateUserGoal
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestContract.Event
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestContract.Navigation
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestContract.State
import org.evlazo.academy.util.Constants

@HiltViewModel
class LearningInterestViewModel @Inject constructor(
    private val updateUserGoal : UpdateUserGoal,
    private val getUserProfile : GetUserProfile
) : ViewModel() {

    /**
     * Assigning state writes this Compose state's value, so composables that read state recompose
     * after each copy.
     */
    private val stateDelegate = mutableStateOf(State())
    var state : State
        get()      = stateDelegate.value
        set(value) { stateDelegate.value = value }

    private val _uiEvent = Channel<Navigation>()
    val uiEvent : Flow<Navigation> = _uiEvent.receiveAsFlow()

    /**
     * Requesting the profile at construction fills goal before the user types.
     */
    init { onEvent(Event.GetUserProfile) }

    fun onEvent(event : Event) {
        when (event) {
            is Event.SetGoals -> setGoals(event.goals)
            Event.SaveGoals   -> saveGoals()
            Event.GetUserProfile -> getUserProfileResponse()
        }
    }

    private fun getUserProfileResponse() {
        getUserProfile().onEach { result ->
            state = when (result) {
                is Result.Success -> state.copy(goal = result.value.interests)
                // Loading and Failure both blank goal, so a failed load leaves an empty field
                // rather than a stale value.
                Result.Loading -> state.copy(goal = "")
                is Result.Failure -> state.copy(goal = "")
            }
        }.launchIn(viewModelScope)
    }

    private fun setGoals(text : String) {
        // Goals longer than 160 characters block saving
        val exceed = text.length > Constants.INPUT_LEARNING_GOALS_LIMIT
        // Any edit marks a change as available, even one back to the saved text. For example, text
        // one character past the limit sets both the interaction and limit flags to true.
        state = state.copy(
            isChangeAvailable   = true,
            isInteractionDisabled  = exceed,
            isTextLimitExceed   = exceed,
            goal                = text
        )
    }

    private fun saveGoals() {
        // Sends state.goal as it is when the call is made, so edits made while the request runs
        // are not part of it.
        updateUserGoal.execute(state.goal).onEach { result ->
            state = when (result) {
                // Loading locks interaction and hides the limit warning. Success then clears
                // isChangeAvailable, while failure leaves it true.
                Result.Loading -> state.copy(
                    isLoading          = true,
                    isInteractionDisabled = true,
                    isTextLimitExceed  = false
                )
                is Result.Success -> state.copy(
                    isLoading             = false,
                    isApiSuccess          = true,
                    snackBarIcon          = AcademyIcon.checkmarkGreen,
                    snackbarMessage       = R.string.successfully_api,
                    isChangeAvailable     = false,
                    isInteractionDisabled = false,
                    isTextLimitExceed     = false
                )
                is Result.Failure -> state.copy(
                    isLoading             = false,
                    isApiFailure          = true,
                    snackBarIcon          = AcademyIcon.snackbarWarning,
                    snackbarMessage       = R.string.failed_api,
                    isInteractionDisabled = false
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears only the result flags. Icon and message keep their last values until the next save
     * result overwrites them.
     */
    fun onDismiss() {
        state = state.copy(isApiSuccess = false, isApiFailure = false)
    }
}
