/*
 * Suspending block that hides the bottom sheet; its scope argument is unused, so it fits launch's
 * block parameter.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetAction(
    private val modelSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        modelSheetState.hide()
    }
}
