/*
 * Shows MessageCourseCarouselItem in the Compose preview with one sample CourseCarouselModel. The
 * model has a long multi-clause text and empty courseId and imagePath values.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.presentation.cognity.domain.model.CourseCarouselModel

@Preview
@Composable
fun MessageCourseCarouselItemPreview() {
    // A bare Modifier is passed, so the preview adds no padding or size changes to the item.
    MessageCourseCarouselItem(
        modifier = Modifier,
        carousel = CourseCarouselModel(
            text = "Main line text lorem ipsum dapibus neque id cursu of all info needed and the full title takes this amount of space",
            courseId = "",
            imagePath = "",
        )
    )
}
