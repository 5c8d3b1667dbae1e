/*
 * Renders the header shown beside a discussion post's author: a top row with the author's name and
 * user type plus a tappable "more" icon, and a smaller line below with how long ago the post was
 * published. Only the name span of the annotated text is semi-bold. The caller's onClick fires
 * only from the icon, not from the text. The relative time comes from toTimeSince with the current
 * context and is then placed into a string resource.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import org.evlazo.academy.presentation._common.ui.gray450
import org.evlazo.academy.util.extensions.stringArgResource
import org.evlazo.academy.util.extensions.toTimeSince

/**
 * Keeps no state, so the "time ago" text is computed only when this recomposes and does not tick
 * forward on its own.
 */
@Composable
fun DiscussionProfileIdentity(
    username: String,
    userType: String,
    publicationDate: Date,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(start = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row fills the width and uses SpaceBetween, which pushes the icon to the right edge
        // with the name on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(buildAnnotatedString {
                // Blank usernames are shown as anonymous, without the user type
                withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                    append(username.ifBlank { stringResource(R.string.discussions_anonymous) })
                }
                // Example: username "user1" and userType "Student" give "user1 (Student)", with
                // only "user1" bold.
                if (username.isNotBlank()) append(" ($userType)")
            })
            Icon(
                imageVector = Icons.Filled.MoreHoriz,
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        onClick()
                    }
                    .padding(end = 8.dp),
                tint = gray450
            )
        }
        // The value from toTimeSince is substituted into general_x_time_ago, and the surrounding
        // wording comes from that resource.
        Text(
            text = stringArgResource(R.string.general_x_time_ago, publicationDate.toTimeSince(context = LocalContext.current)),
            fontSize = 12.sp
        )
    }
}

/**
 * A blank username here previews the anonymous label without any user type.
 */
@Preview
@Composable
private fun DiscussionProfileIdentityPreview() {
    DiscussionProfileIdentity(
        username = "",
        userType = "",
        publicationDate = Date(),
        onClick = {}
    )
}
