/*
 * Behaves exactly like HideBottomSheetFirst, calling hideBottomSheetState with its own scope and
 * sheet state.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideBottomSheetSecond(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        hideBottomSheetState(coroutineScope, sheetState)
    }
}
