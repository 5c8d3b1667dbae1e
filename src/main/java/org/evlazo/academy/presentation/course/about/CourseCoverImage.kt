/*
 * Loads a course's cover image from its URL with Coil and draws it as a full-width, 180dp-tall
 * banner that is cropped to fit. The class holds the course and exposes a composable invoke, so
 * callers render the cover by calling the instance like a function.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel

private class CourseCoverImage(
    private val course: CourseDetailModel
) {
    @Composable
    operator fun invoke() {
        // The same placeholder drawable is shown while loading, when loading fails, and when
        // imageUrl is null, so the banner area is never blank; Size.ORIGINAL makes Coil decode at
        // the image's own size rather than the 180dp box.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data = course.imageUrl)
                .size(Size.ORIGINAL)
                .crossfade(true)
                .placeholder(R.drawable.ic_course_video_placeholder)
                .error(R.drawable.ic_course_video_placeholder)
                .fallback(R.drawable.ic_course_video_placeholder)
                .build()
        )

        // A null contentDescription marks the image as decorative for accessibility services, and
        // Crop scales it to cover the whole box, trimming whatever overflows.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
