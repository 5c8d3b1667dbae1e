/*
 * Hides the modal bottom sheet when the owning DisposableEffect is disposed. Because hide suspends
 * and dispose cannot, the hide is launched in the supplied coroutine scope.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ModalSheetDisposable(
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : DisposableEffectResult {
    override fun dispose() {
        coroutineScope.launch {
            modalSheetState.hide()
        }
    }
}
