/*
 * Groups the settings screen's UI state and its events: State holds separate loading flags, an
 * optional user profile and a picture path, and RequestUserProfile asks for the profile with a
 * forceRefresh flag.
 */
package org.evlazo.academy.presentation.setting

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation._base.ViewEvent

class SettingsScreenContract {


    data class State(
        val isLogOut: Boolean = false,
        val isPictureLoading: Boolean = false,
        val isUserLoading: Boolean = false,
        val isUserProfileLoading: Boolean = false,
        val userProfile: UserProfileModel? = null,
        val picture: String = ""
    )

    sealed class Event : ViewEvent {
        data class RequestUserProfile(val forceRefresh: Boolean) : Event()
    }
}
