/*
 * Forwards a tapped quick reply unchanged to the event handler inside a QuickReplySelected event,
 * with no filtering or navigation here.
 */
package org.evlazo.academy.presentation.cognity.presentation

import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

/** Quick reply: emit [CognityContract.Event.QuickReplySelected]. */
internal class QuickReplyClick(
    private val onEvent: (CognityContract.Event) -> Unit,
) : (QuickReplyModel) -> Unit {
    override fun invoke(quickReply: QuickReplyModel) = onEvent(CognityContract.Event.QuickReplySelected(quickReply))
}
