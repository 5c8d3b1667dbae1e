/*
 * Renders a clickable, bordered row card with a leading image, a bold title and an optional
 * subtitle on the left, and on the right an optional "+count" badge followed by either a progress
 * spinner or a chevron. The composable holds no state, so callers supply every value and the click
 * callback. The previews render it with default values, with a count, and in the loading state.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R

/**
 * The drawable parameter is a resource id passed straight to painterResource. The defaults, an
 * empty subtitle and a count of 0, hide the subtitle text and the badge.
 */
@Composable
fun TeamIconDoubleText(
    drawable: Int,
    title: String,
    subtitle: String = "",
    count: Int = 0,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    // Modifier order matters here. Clip comes before clickable, so the click ripple stays inside
    // the rounded corners. The border follows fillMaxWidth and precedes padding, so it traces the
    // full width and the 16dp padding sits inside it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable {
                // The whole card is the click target, including the badge and the chevron or
                // spinner.
                onClick()
            }
            .fillMaxWidth()
            .border(1.dp, Color(0xFFACACAC), RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because the outer row uses SpaceBetween, this group sits at the start and the trailing
        // group is pushed to the end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )

            // Horizontal padding on an empty Spacer adds 8dp on each side, giving a 16dp gap
            // between the image and the text.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, fontWeight = FontWeight.SemiBold)
                // isBlank also hides a whitespace-only subtitle such as " ", not just an empty
                // one.
                if (!subtitle.isBlank())
                    Text(text = subtitle)
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only positive counts show a badge, so 13 renders as "+13". Zero or a negative count
            // hides both the badge and its spacer.
            if (count > 0) {
                Text(
                    text = "+$count",
                    modifier = Modifier
                        .border(
                            border = BorderStroke(
                                0.4.dp,
                                Color(0xFFACACAC)
                            ),
                            CircleShape
                        )
                        .padding(horizontal = 6.dp, vertical = 5.dp),
                    fontSize = 8.sp
                )
                // The 4dp horizontal padding applies on both sides, leaving an 8dp gap before the
                // spinner or chevron.
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }

            // While loading, a 24dp spinner replaces the chevron, and the card stays clickable.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Uses only the required arguments, so neither the subtitle nor the badge appears.
 */
@Preview(showBackground = true)
@Composable
private fun TeamIconDoubleTextPreview() {
    TeamIconDoubleText(
        drawable = R.drawable.ic_team_discussions,
        title = stringResource(R.string.teams_team_discussions_title),
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun TeamIconDoubleTextPreview2() {
    TeamIconDoubleText(
        drawable = R.drawable.ic_team_discussions,
        title = stringResource(R.string.teams_team_discussions_title),
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun TeamIconDoubleTextPreview3() {
    // A count of 13 exercises the "+13" badge next to the chevron.
    TeamIconDoubleText(
        drawable = R.drawable.ic_team_members,
        title = stringResource(R.string.teams_team_discussions_title),
        count = 13,
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun TeamIconDoubleTextPreview4() {
    // Setting isLoading to true shows the spinner in place of the chevron.
    TeamIconDoubleText(
        drawable = R.drawable.ic_team_members,
        title = stringResource(R.string.teams_team_discussions_title),
        onClick = {},
        isLoading = true
    )
}
