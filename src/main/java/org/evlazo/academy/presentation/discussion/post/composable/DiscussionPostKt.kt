/*
 * Renders one discussion post as a full-width white card: a header with title, an options icon,
 * the relative post time and the author, then the body text, a divider and a vote button.
 * DiscussionQuestion builds the card and passes its two callbacks straight through, so a tap only
 * reaches the caller. The card reads everything from the model and keeps no state of its own. The
 * header takes any DiscussionMain, so it can also head other discussion items. A preview shows a
 * sample post.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.ThumbUpOffAlt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date
import org.evlazo.academy.R
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionMain
import org.evlazo.academy.presentation._common.ui.gray450
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.extensions.stringArgResource
import org.evlazo.academy.util.extensions.stringArgsResource
import org.evlazo.academy.util.extensions.toTimeSince

/**
 * Vote state comes only from topic, so after onLikeAction the caller must supply an updated model
 * before the icon and count change.
 */
@Composable
fun DiscussionQuestion(topic: DiscussionPostModel, onOptionClick: () -> Unit, onLikeAction: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        backgroundColor = Color.White
    ) {
        // Bottom padding is zero, while the other three sides have 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The callback is wrapped in a non-null lambda, so the options icon is always shown on
            // a question card.
            DiscussionPostHeader(topic, { onOptionClick() })
            Text(
                text = topic.body,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                style = robotoTypography.caption
            )
            Divider(modifier = Modifier.padding(top = 16.dp))

            // The icon is filled when userVoted is true and outlined otherwise. The label comes
            // from the discussions_x_votes plural resource with voteCount as its argument.
            DiscussionActionButton(
                if (topic.userVoted) Icons.Filled.ThumbUp else Icons.Filled.ThumbUpOffAlt,
                stringArgsResource(R.plurals.discussions_x_votes, topic.voteCount),
                onLikeAction
            )
        }
    }
}

/**
 * The title appears only when topic is a DiscussionPostModel, and the options icon only when
 * onOptionClick is non-null. Either one can be absent.
 */
@Composable
fun DiscussionPostHeader(topic: DiscussionMain, onOptionClick: (() -> Unit)? = null) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With both children present, weights 9 and 1 split the row about 90/10. Because
            // unbounded is false, the title wraps inside its own slot and does not push the icon
            // out.
            if (topic is DiscussionPostModel)
                Text(
                    text = topic.title,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start, false)
                        .weight(9f),
                    fontWeight = FontWeight.SemiBold
                )
            if (onOptionClick != null)
                Icon(
                    imageVector = Icons.Filled.MoreHoriz,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onOptionClick() }
                        .weight(1f)
                        .wrapContentWidth(Alignment.End, false)
                )
        }
        // The metadata line is gray at 10sp and reads "<time ago> • <author> (<role>)", with the
        // author name in semibold.
        Text(buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = gray450,
                    fontSize = 10.sp
                )
            ) {
                append(
                    stringArgResource(
                        R.string.general_x_time_ago, topic.createdAt
                            .toTimeSince(LocalContext.current)
                    )
                )
                append(" • ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    // A blank author name falls back to the anonymous string resource. The role
                    // suffix below is then left out, so an empty authorName gives only "… • "
                    // followed by that fallback, with no role.
                    append(topic.authorName.ifBlank { stringResource(R.string.discussions_anonymous) })
                }
                if (!topic.authorName.isBlank())
                    append(" (${topic.authorRole})")
            }
        })
    }
}

/**
 * The sample has an empty id and a 200-character random body. Its createdAt is the current time,
 * so the header shows the time since that moment.
 */
@Preview(showBackground = true)
@Composable
private fun DiscussionQuestionPreview() {
    DiscussionQuestion(
        DiscussionPostModel(
            id = "",
            title = "How to make Android app in 2021 : Total Guide for Beginners",
            authorName = "Alex",
            authorPicture = "",
            authorRole = "Learner",
            commentCount = 1,
            userVoted = false,
            body = FakeRepository.getRandomString(200),
            voteCount = 1,
            createdAt = Date(),
            updatedAt = Date()
        ),
        {},
        {}
    )
}
