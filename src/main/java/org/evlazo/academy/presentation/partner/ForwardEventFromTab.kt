/*
 * Event callback for the tab row; each event goes unchanged to the view model's onEvent.
 */
package org.evlazo.academy.presentation.partner

class ForwardEventFromTab(
    private val viewModel: PartnerProfileViewModel
) : (PartnerProfileContract.Event) -> Unit {

    override fun invoke(it: PartnerProfileContract.Event) {
        viewModel.onEvent(it)
    }

}
