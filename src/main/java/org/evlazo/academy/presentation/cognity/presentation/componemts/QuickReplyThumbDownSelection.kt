/*
 * Runs a thumbs-down reaction inside a coroutine: it sets the reply's flag and the shared Compose
 * state to true, pauses 500 ms, then passes the reply to the selection callback.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

class QuickReplyThumbDownSelection(
    private val quickReplyForThumpDown: QuickReplyModel?,
    private val onQuickReplySelected: (QuickReplyModel) -> Unit,
    private val isReactionClickableForThumpDown: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With a null reply nothing runs: no flag changes and the callback is not called.
        quickReplyForThumpDown?.let { reply ->
            reply.isReactionClickableItem = true
            isReactionClickableForThumpDown.value = true
            delay(500)
            onQuickReplySelected(reply)
        }
    }
}
