/*
 * Drives the sign up screen's authorization flow. Screen events enter through onEvent, which
 * toggles the progress indicator and sign in button in Compose-observable state and starts the
 * auth manager's authorization. The activity result comes back as another event. A successful
 * authorization leads to fetching the onboarded status and then the user profile. Only after the
 * profile arrives is the auth state saved, the user marked logged in and a one-time navigation
 * side effect sent. Each failure or cancel branch hides progress and shows the sign in button
 * again, and all work runs in viewModelScope.
 */
package org.evlazo.academy.presentation.signup

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import kotlinx.coroutines.launch
import org.evlazo.academy.data.auth.AuthManagerImpl
import org.evlazo.academy.data.local.CheckUserLoggedInStatus
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility
import org.evlazo.academy.domain.interactors.SetUserStatus
import org.evlazo.academy.domain.interactors.user.GetUserOnboardedStatus
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class SignUpViewModel @Inject constructor(
    private var authManager: AuthManagerImpl,
    private val getUserProfile: GetUserProfile,
    private val getHelpfulTipsVisibility: GetHelpfulTipsVisibility,
    private val setHelpfulTipsVisibility: SetHelpfulTipsVisibility,
    private val checkUserLoggedInStatus: CheckUserLoggedInStatus,
    private val getUserOnboardedStatus: GetUserOnboardedStatus,
    private val setUserStatus: SetUserStatus,
) : ViewModel() {

    /**
     * Held in Compose state so the screen recomposes on each copy that updateUIState assigns;
     * viewState exposes it read-only.
     */
    private val _viewState: MutableState<SignUpContract.State> =
        mutableStateOf(SignUpContract.State())
    val viewState: State<SignUpContract.State> = _viewState

    /**
     * Channel() has no buffer, so send suspends until the screen collects. receiveAsFlow hands
     * each side effect to only one collector, so a navigation is consumed once and not replayed.
     */
    private val _uiEvent = Channel<SignUpContract.SideEffect>()
    val uiEvent: Flow<SignUpContract.SideEffect> = _uiEvent.receiveAsFlow()

    fun onEvent(event: SignUpContract.Event) {
        when (event) {
            is SignUpContract.Event.AuthRequest -> {
                // Progress is shown and the button hidden before authorization starts, so the
                // button is gone while the request is pending.
                updateUIState(showProgress = true, btnSignInVisibility = false)
                handleAuthRequest(event.launcher)
            }

            is SignUpContract.Event.AuthResponse -> {
                handleAuthorizationResponse(event.intent)
            }

            is SignUpContract.Event.UpdateButtonState -> {
                // Progress is always hidden here; only the button visibility comes from the event.
                updateUIState(showProgress = false, btnSignInVisibility = event.buttonState)
            }
        }
    }

    private fun resetVisibility() {
        // Each call starts another collector in viewModelScope that sets the tips visible whenever
        // the visibility flow emits false; a true emission does nothing.
        getHelpfulTipsVisibility.invoke().onEach {
            if (!it) {
                setHelpfulTipsVisibility.invoke(true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Copies the current state rather than replacing it, so fields other than progress and button
     * keep their values; every UI update also triggers resetVisibility.
     */
    fun updateUIState(showProgress: Boolean, btnSignInVisibility: Boolean) {
        _viewState.value = _viewState.value.copy(
            showProgress = showProgress,
            buttonState = btnSignInVisibility,
        )
        resetVisibility()
    }

    /**
     * Starts the authorization flow and launches each authorization intent it emits
     * through the given launcher.
     */
    private fun handleAuthRequest(startForResult: ActivityResultLauncher<Intent>) {
        viewModelScope.launch {
            // Every intent the flow emits is launched, not just the first. A null intent means
            // authorization could not start, so the sign in button is shown again.
            authManager.startAuthorization().collect { intent ->
                intent?.let { startForResult.launch(it) }
                    ?: updateUIState(showProgress = false, btnSignInVisibility = true)
            }
        }
    }

    /**
     * Handles the result of the authorization activity.
     * On success, passes the returned data to the auth manager and, if authorization
     * succeeded, fetches the user's onboarded status; otherwise shows the sign in button again.
     * On cancel, shows the sign in button again.
     */
    private fun handleAuthorizationResponse(result: ActivityResult) {
        val resultCode = result.resultCode
        val intent = result.data

        // Result codes other than OK and canceled match no branch, so the state set by AuthRequest
        // stays as it is.
        when (resultCode) {
            Activity.RESULT_OK -> {
                viewModelScope.launch {
                    // Each emitted value is acted on: true moves on to the onboarded status, false
                    // restores the sign in button.
                    authManager.handleAuthorizationResponse(intent).collect { isAuthSuccessful ->
                        if (isAuthSuccessful) {
                            fetchGetUserOnboardedStatus()
                        } else {
                            updateUIState(showProgress = false, btnSignInVisibility = true)
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                updateUIState(showProgress = false, btnSignInVisibility = true)
            }
        }
    }

    private fun requestUserProfile() {
        getUserProfile(true).onEach {
            // Loading emissions are ignored, which leaves the progress indicator as an earlier
            // update set it.
            when (it) {
                is Result.Loading -> {
                }
                is Result.Success -> {
                    updateUIState(showProgress = false, btnSignInVisibility = true)
                    // The auth state is saved and the logged in flag set before the navigation
                    // side effect is sent.
                    authManager.saveAuthState()
                    checkUserLoggedInStatus.setUserLoggedIn(true)
                    // The onboarding flag picks the target: true goes to the dashboard, false to
                    // onboarding. send suspends inside onEach until the screen collects it.
                    val hasOnboarded = it.value.onboarding
                    when (hasOnboarded) {
                        true -> _uiEvent.send(SignUpContract.SideEffect.NavigateToDashboard)
                        false -> _uiEvent.send(SignUpContract.SideEffect.NavigateToOnBoard)
                    }
                }
                is Result.Failure -> {
                    updateUIState(showProgress = false, btnSignInVisibility = true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * On failure the progress indicator is hidden and the sign in button shown again.
     */
    fun fetchGetUserOnboardedStatus() {
        getUserOnboardedStatus.execute().onEach { result ->
            when (result) {
                is Result.Success -> {
                    // The profile collection is launched without waiting, so setUserStatus gets
                    // the onboarded status value before the profile has necessarily arrived.
                    requestUserProfile()
                    setUserStatus.invoke(result.value)
                }
                is Result.Failure -> {
                    // Failed to fetch user onboarded status
                    updateUIState(showProgress = false, btnSignInVisibility = true)
                }
                is Result.Loading -> {}
            }
        }.launchIn(viewModelScope)
    }
}
