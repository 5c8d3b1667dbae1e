/*
 * Invoking this callback switches the shared sheet type to the country view and then opens the
 * general information modal bottom sheet, all inside the given coroutine scope.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GeneralInformationLocationPermissionAction(
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    private val generalInformationBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The type is set before show() is called, so the sheet opens with the country content
            // rather than whatever type it held before.
            bottomSheetType.value = GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
            generalInformationBottomSheetState.show()
        }
    }
}
