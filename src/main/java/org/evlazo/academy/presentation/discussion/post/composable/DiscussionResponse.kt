/*
 * Renders one discussion response as a white card: the author header and body text, a divider,
 * then a row with a vote button and a replies button. DiscussionAnswer builds the card and calls
 * DiscussionResponseInternal for the content, passing the caller's callbacks straight through. It
 * holds no state of its own, so the vote icon and both counts are read from the response model on
 * each recomposition.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ModeComment
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.ThumbUpOffAlt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.extensions.stringArgsResource

/**
 * The caller decides what liking, opening replies and the options menu do; this function only
 * wires each lambda to its control.
 */
@Composable
fun DiscussionAnswer(
    modifier: Modifier = Modifier,
    response: DiscussionResponseModel,
    toSubComments: () -> Unit,
    onLike: () -> Unit,
    onOptionClick: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = Color.White,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp, top = 16.dp, 16.dp)) {
            DiscussionResponseInternal(response, onOptionClick)
            Divider(modifier = Modifier.padding(top = 16.dp))
            // SpaceBetween pushes the two buttons to opposite ends of the row.
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                // The filled thumb shows only when userVoted is true. The label is a plural
                // resource picked by voteCount, so a count of 1 and a count of 5 can use different
                // wording.
                DiscussionActionButton(
                    if (response.userVoted) Icons.Filled.ThumbUp else Icons.Filled.ThumbUpOffAlt,
                    stringArgsResource(R.plurals.discussions_x_votes, response.voteCount),
                    onLike,
                )

                DiscussionActionButton(
                    Icons.Filled.ModeComment,
                    stringArgsResource(
                        R.plurals.discussions_x_replies,
                        response.responseCount
                    ),
                    toSubComments,
                )

            }
        }
    }
}

@Composable
fun DiscussionResponseInternal(response: DiscussionResponseModel, onOptionClick: () -> Unit) {
    // Options clicks in the header reach the same onOptionClick that DiscussionAnswer received.
    DiscussionHeaderPost(response.authorName, response.authorRole, response.updatedAt, response.authorPicture, onOptionUserClick = onOptionClick)

    Text(text = response.body, modifier = Modifier.padding(top = 8.dp), style = robotoTypography.caption)
}

@Preview(showBackground = true)
@Composable
private fun DiscussionAnswerPreview() {

}
