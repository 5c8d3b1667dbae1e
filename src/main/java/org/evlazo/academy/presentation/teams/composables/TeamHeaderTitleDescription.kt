/*
 * Draws a full-width rounded card that stacks a styled title over a plain subtitle, both centred,
 * with two previews that render it using sample team-setup text.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.primary40
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun TeamHeaderTitleDescription(
    title: String,
    subtitle: String
) {
    // Modifier order matters here: clipping comes first so the fill is cut to the 8dp corners, the
    // border is drawn over that fill, and padding comes last so the text sits 16dp inside the
    // border.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(Color(0xFFF8F8F8))
            .border(
                width = 1.dp,
                color = Color(0xFFACACAC),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Column centres the two lines against each other, while the Row's arrangement centres
        // the whole column within the card's width.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = robotoTypography.h4,
                color = primary40
            )
            // The subtitle takes the ambient default text style, unlike the title's h4 style and
            // primary40 colour.
            Text(
                text = subtitle
            )
        }
    }
}

@Preview
@Composable
private fun TeamHeaderTitleDescriptionPreview() {
    TeamHeaderTitleDescription(
        title = "Create Team",
        subtitle = "Name, Description, Topic and Language"
    )
}

/**
 * A second preview shows how the card handles a different title and subtitle length.
 */
@Preview
@Composable
private fun TeamHeaderTitleDescriptionPreview2() {
    TeamHeaderTitleDescription(
        title = "Select Language",
        subtitle = "Select the Language of your Team"
    )
}
