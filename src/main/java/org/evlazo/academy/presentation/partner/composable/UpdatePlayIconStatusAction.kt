/*
 * Adapts an event sender into a no-argument action that sends UpdatePlayIconStatus with true every
 * time it runs.
 */
package org.evlazo.academy.presentation.partner.composable

import org.evlazo.academy.presentation.partner.PartnerProfileContract

internal class UpdatePlayIconStatusAction(
    private val onEventSent: (event: PartnerProfileContract.Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEventSent.invoke(
            PartnerProfileContract.Event.UpdatePlayIconStatus(
                true,
            ),
        )
    }
}
