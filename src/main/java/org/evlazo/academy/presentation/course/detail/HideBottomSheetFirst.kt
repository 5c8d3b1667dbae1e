/*
 * Closes the given modal bottom sheet by passing it and the coroutine scope to
 * hideBottomSheetState, as a no-argument callback.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideBottomSheetFirst(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        hideBottomSheetState(coroutineScope, sheetState)
    }
}
