/*
 * Quick-reply click handler with an empty body; calling it leaves the reply and all state
 * unchanged.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

object MessageItemQuickReplyClick :
    (QuickReplyModel) -> Unit {
    override fun invoke(quickReply: QuickReplyModel) {

    }
}
