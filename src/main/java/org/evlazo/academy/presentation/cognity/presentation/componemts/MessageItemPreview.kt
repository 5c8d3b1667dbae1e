package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel

@Preview
@Composable
fun MessageItemWithQuickRepliesPreview() {
    // Covers an own message carrying two quick replies whose icon and payload are left empty.
    MessageItem(
        message = MessageModel.Text(
            text = "Can I request a meeting?",
            own = true,
            timeStamp = "11:33",
            quickReplies = listOf(
                QuickReplyModel(
                    type = "text",
                    icon = "",
                    title = "👍",
                    payload = "",
                ),
                QuickReplyModel(
                    type = "text",
                    icon = "",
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
    // Covers an incoming message, with own set to false and no quick replies, to contrast with the
    // preview above.
    MessageItem(
        message = MessageModel.Text(
            text = "Can I request a meeting?",
            own = false,
            timeStamp = "11:33",
            quickReplies = listOf(),
        )
    )
}
