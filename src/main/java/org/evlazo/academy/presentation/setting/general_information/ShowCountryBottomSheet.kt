/*
 * Opens the country picker sheet from code that does not suspend. The callable class launches
 * ShowCountryBottomSheetCoroutine in the given scope, and the top-level suspend function does the
 * same two steps for callers already inside a coroutine.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class ShowCountryBottomSheet(
	private val scope: CoroutineScope,
	private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
	private val generalInformationBottomSheetState: ModalBottomSheetState
): () -> Unit {
	override fun invoke() {
		// show() on ModalBottomSheetState suspends while it animates, so invoke() hands the work
		// to a new coroutine and returns at once.
		scope.launch {
			ShowCountryBottomSheetCoroutine(bottomSheetType, generalInformationBottomSheetState)(this)
		}
	}
}

// show country bottom sheet
suspend fun showCountryBottomSheet(
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    generalInformationBottomSheetState: ModalBottomSheetState,
) {
    // The type is set before show() so the sheet opens already showing the country content.
    bottomSheetType.value =
        GeneralInformationBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
    generalInformationBottomSheetState.show()
}
