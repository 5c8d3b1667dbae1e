/*
 * Renders one discussion topic as a full-width clickable card: a decorative question icon sits
 * beside a column holding the bold title, a two-line body preview and a caption with the reply
 * count and time since last activity. Taps anywhere on the card go to the caller's onClick, and a
 * private preview builds a sample topic for the design tool.
 */
package org.evlazo.academy.presentation.discussion.posts.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Date

import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.presentation._common.ui.gray450
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.extensions.stringArgResource
import org.evlazo.academy.util.extensions.stringArgsResource
import org.evlazo.academy.util.extensions.toTimeSince
import org.evlazo.academy.R

@Composable
fun DiscussionTopic(
    topic: DiscussionTopicModel,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Icon(
                imageVector = Icons.Filled.QuestionAnswer,
                contentDescription = null,
                tint = gray450
            )
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(topic.title, modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.SemiBold)
                // The body is cut after two lines with an ellipsis, and the bottom padding
                // separates it from the caption.
                Text(topic.body, modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp), overflow = TextOverflow.Ellipsis, maxLines = 2)
                // The caption reads as "<replies> | <time>": responseCount goes to a plurals
                // resource, and lastActivityAt becomes a relative phrase built with the current
                // context.
                Text(stringArgsResource(R.plurals.discussions_x_replies, topic.responseCount) + " | " + stringArgResource(R.string.discussions_category_last_post_x_ago, topic.lastActivityAt.toTimeSince(LocalContext.current)),
                    modifier = Modifier.fillMaxWidth(), style = robotoTypography.caption)
            }
        }
    }
}

@Composable
@Preview
private fun DiscussionTopicPreview() {
    // The preview uses an empty id and the current Date, so the caption shows very recent
    // activity; the trailing empty lambda is the onClick.
    DiscussionTopic(
        topic = DiscussionTopicModel(
            id = "",
            title = "Welcome & Introduction ICP",
            body = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Montes enim amet urna lobortis elit mauris. Montes enim amet urna lobortis elit mauris.",
            responseCount = 3,
            lastActivityAt = Date(),
        ),
    ) {}
}
