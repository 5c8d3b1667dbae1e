/*
 * Opens the modal sheet with media content and no delay. It sets the shared type state first and
 * then suspends on show.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun showMediaBottomSheet(
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    sheetState: ModalBottomSheetState
) {
    bottomSheetType.value = GeneralInformationBottomSheetType.MEDIA_BOTTOM_SHEET_VIEW
    sheetState.show()
}
