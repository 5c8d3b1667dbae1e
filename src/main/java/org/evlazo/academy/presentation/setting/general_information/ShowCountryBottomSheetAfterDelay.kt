/*
 * After a one-second pause, switches the shared sheet type to the country view and then opens the
 * modal sheet.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showCountryBottomSheetAfterDelay(
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    sheetState: ModalBottomSheetState
) {
    delay(1000)
    // The type is set before show, so the sheet opens with country content rather than the
    // previous type's content.
    bottomSheetType.value = GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
    sheetState.show()
}
