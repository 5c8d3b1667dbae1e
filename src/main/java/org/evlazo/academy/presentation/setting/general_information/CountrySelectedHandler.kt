/*
 * Handles a country pick from the bottom sheet: it closes the sheet, then passes the country's id
 * and name to the view model.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.CountryModel

class CountrySelectedHandler(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: GeneralInformationViewModel,
) : (CountryModel) -> Unit {
    override fun invoke(selectedCountry: CountryModel) {
        scope.launch {
            // Because hide() suspends, the view model is updated only after the sheet has closed.
            bottomSheetState.hide()
            viewModel.updateSelectedCountry(selectedCountry.id, selectedCountry.name)
        }
    }
}
