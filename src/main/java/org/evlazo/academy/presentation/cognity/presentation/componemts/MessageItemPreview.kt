/*
 * Previews MessageItem with two text messages that share the same text and time. One is sent by
 * the user and carries two quick-reply reactions; the other is received and has no reactions.
 * Together they show both sides of the conversation.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

@Preview
@Composable
fun MessageItemWithQuickRepliesPreview() {
    // Both QuickReplyModel entries use the text content type and empty payloads, so they differ
    // only in their emoji titles.
    MessageItem(
        message = MessageModel.Text(
            text = "Can I request a meeting?",
            isSentByUser = true,
            sentAt = "11:33",
            sentByUserReactionModel = listOf(
                QuickReplyModel(
                    contentType = "text",
                    title = "👍",
                    payload = "",
                ),
                QuickReplyModel(
                    contentType = "text",
                    title = "👎",
                    payload = "",
                ),
            )
        )
    )
}


@Preview
@Composable
fun MessageItemPreview() {
    // Reactions are passed as an empty list rather than null.
    MessageItem(
        message = MessageModel.Text(
            text = "Can I request a meeting?",
            isSentByUser = false,
            sentAt = "11:33",
            sentByUserReactionModel = listOf(),
        )
    )
}
