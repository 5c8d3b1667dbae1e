/*
 * Renders a fixed-size blue statistics tile that shows a value in large white text above a
 * one-line white label, inside an elevated card. The caller's modifier sizes or places the card,
 * and the inner column fixes the tile's size. The preview shows a sample tile inside the app
 * theme.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue600
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun StatsCardView(
    modifier: Modifier = Modifier,
    title: String,
    data: String,
) {
    // The caller's modifier is kept, and 5dp of end padding is added to it, which spaces out cards
    // placed side by side.
    Card(
        modifier = modifier.padding(end = 5.dp),
        elevation = 8.dp
    ) {
        // The background comes before the padding, so the blue fills the whole 140x100dp tile
        // while the text is inset 16dp, leaving 108x68dp for both lines.
        Column(
            modifier = Modifier
                .width(140.dp)
                .height(100.dp)
                .background(blue600)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The value is shown large on top, the title below it
            Text(
                text = data,
                color = Color.White,
                fontWeight = FontWeight.W400,
                maxLines = 1,
                style = robotoTypography.h3
            )
            // Only the label has an ellipsis. The value above is one line with the default
            // overflow, so a long value such as "123456789" is cut off, not shortened with dots.
            Text(
                text = title,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.2.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StatCardPreview() {

    // The theme wrapper gives the preview the same surrounding MaterialTheme that the app uses.
    WHOAcademyTheme {
        StatsCardView(title = "Total Result", data = "15")
    }

}
