/*
 * Dismiss callback that cannot suspend, so it launches a coroutine in the given scope to run
 * HideSheetAction, which suspends.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetOnDismiss (
    private val scope: CoroutineScope,
    private val modelSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        scope.launch(block = HideSheetAction(modelSheetState))
    }
}
