/*
 * Opens the bottom sheet on the country list. It is a suspend function, so callers must run it
 * inside a coroutine.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

class ShowCountrySheet (
    private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    private val generalInformationBottomSheetState: ModalBottomSheetState
    ){
  suspend  operator fun invoke(){
        // The type is set before show so that the sheet content recomposes into the country list
        // rather than opening on a previous view.
        bottomSheetType.value =
            GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
        generalInformationBottomSheetState.show()
    }
}
