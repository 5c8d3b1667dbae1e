/*
 * Renders a fixed placeholder for an empty list of upcoming events inside EmptyCard: a sad-book
 * image, a black heading and a centered explanation in a horizontally centered Column. Its layout
 * matches EmptyDataCourseCard, with the same image, heading and spacing, and differs only in the
 * second text. It takes no parameters, and its preview draws it without a theme wrapper.
 */
package org.evlazo.academy.presentation._common.composable.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.presentation.dashboard.composable.EmptyCard

@Composable
fun EmptyUpcomingEvents() {
    EmptyCard {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Each empty Spacer adds its padding on both sides, so 8.dp makes 16dp of space above
            // the image and below the explanation.
            Spacer(modifier = Modifier.padding(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_sad_book),
                contentScale = ContentScale.FillHeight,
                contentDescription = null
            )
            Text(
                text = "You have no enrolled course yet",
                style = robotoTypography.subtitle1,
                textAlign = TextAlign.Center,
                color = Color.Black,
            )
            Spacer(modifier = Modifier.padding(4.dp))
            Text(
                text = "When you enrolled to course all the upcoming events will be displayed here.",
                style = robotoTypography.body1,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyUpcomingEventsPreview() {
    EmptyUpcomingEvents()
}
