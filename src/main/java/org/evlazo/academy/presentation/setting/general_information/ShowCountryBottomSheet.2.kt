package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

// show country bottom sheet
suspend fun showCountryBottomSheet(
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    generalInformationBottomSheetState: ModalBottomSheetState,
) {
    // The type is set before show(), so the sheet opens with country content rather than the last
    // type used.
    bottomSheetType.value =
        GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
    generalInformationBottomSheetState.show()
}
