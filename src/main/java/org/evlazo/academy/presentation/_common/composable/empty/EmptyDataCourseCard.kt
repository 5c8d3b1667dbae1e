/*
 * Renders a fixed placeholder for an empty course list: a sad-book image, a black heading and a
 * centered hint stacked in a horizontally centered Column, all passed as content to EmptyCard. It
 * takes no parameters, so every instance looks the same, and the texts are literal strings rather
 * than string resources. The preview draws it without a theme wrapper.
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
fun EmptyDataCourseCard() {
    EmptyCard {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Padding on an empty Spacer applies on both sides, so 8.dp leaves a 16dp gap above
            // the image, and the closing Spacer leaves the same below the hint.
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
            // A 4.dp padding on an empty Spacer gives an 8dp gap between heading and hint.
            Spacer(modifier = Modifier.padding(4.dp))
            Text(
                text = "Register on a course to study \nalone or with a classroom.",
                style = robotoTypography.body1,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EmptyDataCourseCardPreview() {
    EmptyDataCourseCard()
}
