/*
 * Keyboard-action handler that ignores its scope and requests focus on the held FocusRequester, so
 * an IME action moves input to that field.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.text.KeyboardActionScope

internal class RequestFocusLambda(private val focusRequester: FocusRequester): (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusRequester.requestFocus()
    }
}
