/*
 * Runs a thumbs-up reaction inside a coroutine: it sets the reply's flag and the shared Compose
 * state to true, waits 500 ms, then hands the reply to the selection callback.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

class QuickReplyThumbUpSelection(
    private val quickReply: QuickReplyModel,
    private val onQuickReplySelected: (QuickReplyModel) -> Unit,
    private val isReactionClickableForThumpUp: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        quickReply.isReactionClickableItem = true
        isReactionClickableForThumpUp.value = true
        delay(500)
        onQuickReplySelected(quickReply)
    }
}
