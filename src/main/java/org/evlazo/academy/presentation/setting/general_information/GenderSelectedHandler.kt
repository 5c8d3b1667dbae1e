/*
 * Handles a gender pick: after closing the bottom sheet, it stores the chosen key and sets whether
 * the "other" option is active.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.util.Constants

class GenderSelectedHandler(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: GeneralInformationViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        scope.launch {
            bottomSheetState.hide()
            // The flag is true only when the key equals Constants.GenderOtherTextId, so any other
            // pick clears it.
            viewModel.updateSelectedGender(it)

            // "3" is the key of the "other" gender option
            viewModel.updateGenderOther(Constants.GenderOtherTextId == it)
        }
    }
}
