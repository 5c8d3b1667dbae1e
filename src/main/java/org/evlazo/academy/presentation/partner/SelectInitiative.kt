/*
 * Handles picking an initiative from the sheet. It stores the chosen name, requests summary
 * details for it, turns the play icon off and resets the promo video time to zero, then hides the
 * sheet.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectInitiative(
    private val viewModel: PartnerProfileViewModel,
    private val scope: CoroutineScope,
    private val modelSheetState: ModalBottomSheetState
) : (String, Int) -> Unit {

    override fun invoke(name: String, index: Int) {
        viewModel.onEvent(
            PartnerProfileContract.Event.UpdateInitiativesSelectedData(name)
        )
        // The list index is sent as the id, with the current org as the type.
        viewModel.onEvent(
            PartnerProfileContract.Event.RequestLearningSpaceInitiativesSummaryDetails(
                type = viewModel.state.org,
                id = index,
            )
        )
        viewModel.onEvent(PartnerProfileContract.Event.UpdatePlayIconStatus(playIconStatus = false))
        viewModel.onEvent(
            PartnerProfileContract.Event.UpdatePromoVideoCurrentTime(
                currentTime = 0F,
                forceUpdate = true
            )
        )
        // Hiding runs in a launched coroutine because invoke cannot suspend, so all the events
        // above are sent first.
        scope.launch {
            HideSheetFromSelect(modelSheetState).invoke(this@launch)
        }
    }
}
