/*
 * Hides the bottom sheet when run as a suspending block; the scope argument is ignored.
 * SelectInitiative runs it after a choice.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetFromSelect(
    private val modelSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        modelSheetState.hide()
    }
}
