/*
 * Groups the sign-up screen's event, state and side-effect types, each built on the shared
 * ViewEvent, ViewState and ViewSideEffect interfaces.
 */
package org.evlazo.academy.presentation.signup

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewSideEffect
import org.evlazo.academy.presentation._base.ViewState

class SignUpContract {
    sealed class Event : ViewEvent {

        /**
         * Carries an ActivityResultLauncher<Intent> so the handler can start an activity for a
         * result, while AuthResponse carries back an ActivityResult.
         */
        data class AuthRequest(

            val launcher: ActivityResultLauncher<Intent>
        ) : Event()

        data class AuthResponse(
            val intent: ActivityResult
        ) : Event()

        data class UpdateButtonState(
            val buttonState: Boolean
        ) : Event()

    }

    /**
     * By default no progress is shown and buttonState is true.
     */
    data class State(
        val showProgress: Boolean = false,
        val buttonState: Boolean =  true
    ) : ViewState

    /**
     * Both navigation targets are data objects, so they need no fields to compare equal.
     */
    sealed class SideEffect : ViewSideEffect {
        data object NavigateToDashboard : SideEffect()
        data object NavigateToOnBoard : SideEffect()
    }
}
