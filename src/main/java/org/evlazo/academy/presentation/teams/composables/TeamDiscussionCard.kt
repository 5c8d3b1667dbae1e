/*
 * Renders a clickable card that summarizes one discussion topic: an icon tile, the title, up to
 * four lines of body text, and a footer with the reply count and the time since the last activity.
 * TeamDiscussionCard builds the layout and hands each footer pill to ChipTextColored, which draws
 * a drawable icon and a one-line label on a rounded colored background. The topic model supplies
 * the colors through its dark and light getters, so the icon tile and both pills share that
 * topic's palette. A preview renders the card with a sample topic.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import java.util.Date
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.util.extensions.stringArgResource
import org.evlazo.academy.util.extensions.stringArgsResource
import org.evlazo.academy.util.extensions.toTimeSince
import org.evlazo.academy.R

@Composable
fun TeamDiscussionCard(
    discussion: DiscussionTopicModel,
    onClick: () -> Unit
) {
    // Clip comes before clickable, so the press ripple stays inside the rounded corners. The
    // border uses the same 8dp shape, so the outline follows the clipped edge.
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .border(
                BorderStroke(1.dp, Color(0xFFACACAC)),
                RoundedCornerShape(8.dp)
            ),
        content = {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The end padding sits before clip and background, so the 12dp gap falls outside
                // the colored tile. The trailing 8dp padding sits inside it and sizes the tile
                // around the glyph. The null description means screen readers skip the icon.
                Icon(
                    imageVector = Icons.Filled.QuestionAnswer,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(discussion.getDarkColor())
                        .padding(8.dp)
                )

                // The 8dp top padding equals the tile's inner padding, so the title starts level
                // with the glyph instead of the tile's top edge.
                Column(
                    modifier = Modifier.padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        discussion.title,
                        fontWeight = FontWeight.SemiBold
                    )

                    // Long bodies stop after four lines and end with an ellipsis, which keeps card
                    // heights bounded in a list.
                    Text(
                        discussion.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The reply count is passed with a plurals resource, so the wording can
                        // change with the quantity.
                        ChipTextColored(
                            R.drawable.ic_team_replies,
                            stringArgsResource(
                                R.plurals.discussions_x_replies,
                                discussion.responseCount
                            ),
                            discussion.getLightColor()
                        )

                        Spacer(Modifier.width(16.dp))

                        // lastActivityAt is turned into relative text with the current context and
                        // placed into the time-ago string. It matches the reply pill's color.
                        ChipTextColored(
                            R.drawable.ic_team_time,
                            stringArgResource(
                                R.string.general_x_time_ago,
                                discussion.lastActivityAt.toTimeSince(LocalContext.current)
                            ),
                            discussion.getLightColor()
                        )
                    }
                }
            }
        }
    )
}

/**
 * The icon is a drawable resource id, not a vector, so the caller passes R.drawable values.
 */
@Composable
private fun ChipTextColored(icon: Int, text: String, color: Color) {
    // Clip comes before background to round the pill. The padding after background adds inner
    // space around the content.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(id = icon), contentDescription = null)
        Spacer(Modifier.width(4.dp))
        // The label is held to one line so a pill never grows taller than its icon row.
        Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
@Preview
private fun DiscussionCardPreview() {
    // Date() stamps the sample with the current moment, so the time pill shows a very recent
    // activity time.
    TeamDiscussionCard(
        DiscussionTopicModel(
            "",
            "Welcome & Intro ICP",
            "We're excited to have you join us for this course, and we want to encourage you to use the discussion forum as a place to introduce...",
            20,
            Date()
        ),
        onClick = {}
    )
}
