/*
 * Renders a clickable course summary card showing a cropped cover image, the organization, the
 * title, and a language and pacing line. CourseCard stacks these in a padded column inside a
 * Material Card and passes the image URL to CardImageState. CardImageState builds a Coil request
 * that shows one placeholder drawable while loading, on failure and for null data. The preview
 * feeds the card a course from FakeRepository.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.gray600

/**
 * height is in dp and sizes only the image; with the default 120 the card is a 120dp image plus
 * three text rows, spacing and 8dp padding.
 */
@Composable
fun CourseCard(
    modifier: Modifier = Modifier,
    course: CourseModel,
    height: Int = 120,
    onClick: () -> Unit = {}
) {
    val shape = MaterialTheme.shapes.large

    // The clickable is added to the caller's modifier, so the whole card surface triggers onClick.
    Card(
        modifier = modifier
            .wrapContentHeight()
            .clickable(
                onClick = onClick
            ),
        shape = shape
    ) {
        // Gray 13sp style used only for the organization line.
        val textStyle = TextStyle(
            color = gray600,
            fontSize = 13.sp,
            fontWeight = FontWeight.W400
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CardImageState(
                url = course.image,
                height = height
            )
            // Limited to one line so a long organization name cannot push the title down.
            Text(
                text = course.org,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
            Text(
                text = course.title,
                color = Color.Black,
                fontWeight = FontWeight.W600,
                lineHeight = 17.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // Resolves both resource titles and joins them with a spaced bullet, so titles "A" and
            // "B" read "A  •  B"; the 16dp top padding adds to the column's 8dp spacing, leaving
            // 24dp above this line.
            Text(
                text = stringResource(course.language.titleId) +
                        "  •  " +
                        stringResource(course.pacing.titleId),
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(
                    color = gray600,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}

@Composable
fun CardImageState(
    url: String,
    height: Int,
    modifier: Modifier = Modifier
) {
    // Coil loads the URL asynchronously, so the card draws immediately with the placeholder and
    // later swaps in the image.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .apply {
                crossfade(true)
                placeholder(R.drawable.ic_course_placeholder)
                error(R.drawable.ic_course_placeholder)
                fallback(R.drawable.ic_course_placeholder)
            }
            .build()
    )
    // A null contentDescription marks the image as decorative. RoundedCornerShape(8) gives an 8
    // percent corner radius, and Crop fills the fixed-height box by cutting off the overflow.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .clip(RoundedCornerShape(8))
            .fillMaxWidth()
            .height(height.dp),
        contentScale = ContentScale.Crop
    )
}

@Preview(showBackground = true)
@Composable
private fun CourseCardPreview() {
    CourseCard(
        course = FakeRepository.getCourse(),
        onClick = {}
    )
}
