/*
 * Renders one course tile from a CourseCarouselModel as a fixed-size clickable card, with an image
 * loaded in the background from the model's image path above up to three lines of its text. The
 * caller supplies the click action and any outer modifier.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

/**
 * The caller's modifier comes first in the chain, so its effects sit outside the padding, the
 * click area and the fixed size set here; onItemClick defaults to a no-op.
 */
@Composable
fun MessageCourseCarouselItem(
    modifier: Modifier = Modifier,
    carousel: CourseCarouselModel,
    onItemClick: () -> Unit = {},
) {

    // The padding comes before clickable and size, so the 8 dp above and below stays outside the
    // tappable area and the card content remains 170 by 170 dp. The integer in RoundedCornerShape
    // is a percentage, so 8 gives corners of about 13.6 dp on a 170 dp card.
    Card(

        modifier = modifier

            .padding(top = 8.dp, bottom = 8.dp)

            .clickable(

                onClick = onItemClick,

                )

            .size(170.dp),

        shape = RoundedCornerShape(8),

        ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 👇👇 add image
            val imagePath = ImageRequest.Builder(LocalContext.current)
                .data(
                    carousel.imagePath
                )
                .crossfade(true)
                .placeholder(R.drawable.ic_course_placeholder)
                .error(R.drawable.ic_course_placeholder)
                .fallback(R.drawable.ic_course_placeholder)
                .build()
            // Crop fills the full width at a fixed 100 dp height, and only the top corners are
            // rounded to match the card's edge. The same placeholder drawable shows while loading,
            // on error and when the path is null.
            Image(
                painter = rememberAsyncImagePainter(imagePath),
                modifier = Modifier
                    .clip(RoundedCornerShape(topStartPercent = 16, topEndPercent = 16))
                    .fillMaxWidth()
                    .height(100.dp),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            // Text that runs past three lines is cut off with an ellipsis, which keeps it within
            // the space left under the image.
            Text(
                modifier = Modifier.padding(5.dp),
                text = carousel.text,
                style = TextStyle(
                    color = black70,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }


}

@Preview(showBackground = false)
@Composable
private fun MessageCourseCarouselItemPrev() {
    WHOAcademyTheme {

    }
}
