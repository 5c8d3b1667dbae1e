/*
 * Declares the learning-interest screen's contract: one navigation signal, the three events the
 * view model handles, and the immutable state that the view model replaces through copy on every
 * change.
 */
package org.evlazo.academy.presentation.setting.learninginterest

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewState

class LearningInterestContract {

    sealed class Navigation {
        data object PopBack : Navigation()
    }

    sealed class Event : ViewEvent {
        data class SetGoals(val goals: String) : Event()
        data object GetUserProfile : Event()
        data object SaveGoals : Event()
    }

    /**
     * Icon and message hold resource ids and default to 0. The success and failure flags stay set
     * until the view model's onDismiss clears both.
     */
    data class State(
        val isLoading : Boolean        = false,
        val isApiSuccess : Boolean     = false,
        val snackBarIcon : Int?        = 0,
        val isApiFailure : Boolean     = false,
        val snackbarMessage : Int?     = 0,
        val isChangeAvailable : Boolean = false,
        val isInteractionDisabled : Boolean = false,
        val isTextLimitExceed : Boolean = false,
        val goal : String              = "",
        val profile : UserProfileModel? = null
    ) : ViewState
}
