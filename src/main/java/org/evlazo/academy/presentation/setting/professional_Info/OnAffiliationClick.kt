/*
 * Handles a click on the affiliation field. When the state holds affiliation options, it launches
 * a coroutine that sets the shared sheet type and opens the sheet. When the list is empty, it asks
 * the view model to show an error instead.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnAffiliationClick (
    private val professionalInfoContract: ProfessionalInfoContract.State,
    private val coroutineScope: CoroutineScope,
    private val professionalInfoViewModel: ProfessionalInfoViewModel,
    private val bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    private val professionalBottomSheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // An empty list means there is nothing to pick, so the sheet stays closed.
        if(professionalInfoContract.affiliationList.isNotEmpty()){
            coroutineScope.launch {
                showAffiliationSheet(bottomSheetType, professionalBottomSheetState)

            }
        }
        else{
            professionalInfoViewModel.showErrorMessage()
        }
    }

}
