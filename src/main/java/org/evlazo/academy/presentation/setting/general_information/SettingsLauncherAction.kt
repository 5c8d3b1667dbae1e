package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showCountryBottomSheetAfterDelay(
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    generalInformationBottomSheetState: ModalBottomSheetState
) {
    // Waits one second before opening. Cancelling the caller during this wait means the sheet
    // never opens.
    delay(1000)
    bottomSheetType.value = GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
    generalInformationBottomSheetState.show()
}
