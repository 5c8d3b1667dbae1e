/*
 * Suspending block that shows the bottom sheet; the scope argument is ignored. OnTabSelected runs
 * it for the initiatives tab.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ShowSheetAction(
    private val modelSheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        modelSheetState.show()
    }
}
