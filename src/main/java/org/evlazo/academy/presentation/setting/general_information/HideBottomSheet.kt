/*
 * Suspends the caller until the given modal bottom sheet has animated closed, so it must run in a
 * coroutine.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState

// hide bottom sheet
suspend fun hideBottomSheet(generalInformationBottomSheetState: ModalBottomSheetState) {
    generalInformationBottomSheetState.hide()
}
