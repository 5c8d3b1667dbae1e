/*
 * Holds the settings screen's Compose state and updates it from the user-profile, logout and
 * login-status interactors. Creating the ViewModel starts a forced profile fetch, and the
 * RequestUserProfile event repeats the fetch with the caller's refresh flag. Each Loading, Success
 * or Failure emission is merged into state by copying the current value. Logging out asks the
 * interactor for an end-session intent and hands it to an activity launcher; the UI then reports
 * the outcome through updateLogoutStatus.
 */
package org.evlazo.academy.presentation.setting

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.data.local.CheckUserLoggedInStatus
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.interactors.user.LogOutUser
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.util.Constants

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val getUserProfile: GetUserProfile,
    private val getLogOut: LogOutUser,
    private val checkUserLoggedInStatus: CheckUserLoggedInStatus
) : ViewModel() {

    /**
     * Every update replaces this value with a copy, so the screen sees each change as a new state.
     */
    var state by mutableStateOf(SettingsScreenContract.State())

    init {
        // Passing true makes the first load a forced refresh.
        requestUserProfile(true)
    }

    fun onEvent(event: SettingsScreenContract.Event) {
        when (event) {
            is SettingsScreenContract.Event.RequestUserProfile -> {
                requestUserProfile(event.forceRefresh)
            }
        }
    }

    private fun requestUserProfile(isRefresh: Boolean): Boolean {
        // Collection runs in viewModelScope until the ViewModel is cleared, and the returned job
        // is not kept, so each call starts its own collector.
        getUserProfile(isRefresh).onEach { result ->
            state = when (result) {
                is Result.Success -> {
                    state.copy(
                        isUserProfileLoading = false,
                        isUserLoading = false,
                        isPictureLoading = false,
                        userProfile = result.value,
                        picture = result.value.profilePic
                    )
                }

                is Result.Failure -> {
                    // A failure only clears the loading flags, so any previously loaded profile
                    // and picture stay shown.
                    state.copy(
                        isUserProfileLoading = false,
                        isUserLoading = false,
                        isPictureLoading = false
                    )
                }

                is Result.Loading -> {
                    state.copy(
                        isUserProfileLoading = true,
                        isUserLoading = true,
                        isPictureLoading = true
                    )
                }
            }
        }.launchIn(viewModelScope)
        // Always returns true, and both callers in this class ignore the result.
        return true
    }

    fun logOut(endSessionLauncher: ActivityResultLauncher<Intent>) {
        // Any exception thrown while building the intent or launching it is caught and discarded.
        viewModelScope.runCatching {
            endSessionLauncher.launch(getLogOut.endSession())
        }
    }

    fun updateLogoutStatus(isLogOut: Boolean) {
        // Only a confirmed logout clears the stored logged-in flag; false is just recorded in
        // state.
        if (isLogOut) checkUserLoggedInStatus.setUserLoggedIn(false)
        state = state.copy(
            isLogOut = isLogOut
        )
    }

    /**
     * Matches by exact string equality against the two practitioner ids in Constants.
     */
    fun shouldDisplayRoleBasedOnId(id: String): Boolean {
        return id == Constants.MentalHealthOrRelatedPractitionersId || id == Constants.HealthPractitionerId
    }
}
