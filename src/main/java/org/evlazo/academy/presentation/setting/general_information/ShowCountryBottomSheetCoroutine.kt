/*
 * Holds the two shared sheet objects and, as a suspend callable, performs the sheet switch when a
 * coroutine invokes it, as ShowCountryBottomSheet and OnLocationClick do.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Switches the sheet to the country list and opens it. */
@ExperimentalMaterialApi
internal class ShowCountryBottomSheetCoroutine(
	private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
	private val generalInformationBottomSheetState: ModalBottomSheetState
): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Writing this MutableState makes its readers recompose, so the sheet content switches
		// before show() starts.
		bottomSheetType.value = GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
		// show() suspends the caller during the opening animation.
		generalInformationBottomSheetState.show()
	}
}
