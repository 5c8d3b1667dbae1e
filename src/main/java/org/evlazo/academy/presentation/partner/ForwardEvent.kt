/*
 * Adapts the view model to an event callback, passing each event unchanged to onEvent.
 */
package org.evlazo.academy.presentation.partner

class ForwardEvent(
    private val viewModel: PartnerProfileViewModel
) : (PartnerProfileContract.Event) -> Unit {

    override fun invoke(it: PartnerProfileContract.Event) {
        viewModel.onEvent(it)
    }
}
