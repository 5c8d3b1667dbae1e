/*
 * Suspends until the given modal bottom sheet has hidden, so it must be called from a coroutine.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState

suspend fun hideBottomSheet(
    professionalBottomSheetState: ModalBottomSheetState,
) {
    professionalBottomSheetState.hide()
}
