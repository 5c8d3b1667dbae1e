/*
 * Shows a course card's remote image, loaded asynchronously with Coil, clipped to the given shape
 * and sized to a fixed width and height. A single drawable resource is shown while loading and
 * when the request fails, so the slot is never empty while the URL resolves.
 */
package org.evlazo.academy.core.designsystem.course_card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun CourseCardImageView(
    imageUrl: String,
    imageHeight:Dp,
    imageWidth:Dp,
    @DrawableRes imagePlaceholder: Int,
    contentScale: ContentScale = ContentScale.Crop,
    shape:Shape =  RoundedCornerShape(16)

) {

    // The Coil image request builder needs an Android Context, which is read from the current
    // composition.
    val context = LocalContext.current

    val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context).data(data = imageUrl).apply(block = fun ImageRequest.Builder.() {
                // The loaded image fades in over the placeholder instead of replacing it abruptly.
                crossfade(true)
                placeholder(imagePlaceholder) // Placeholder image
                error(imagePlaceholder) // Error or missing image
                fallback(imagePlaceholder)
            }).build()
        )

    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .clip(shape)
            .width(imageWidth)
            .height(imageHeight),
        contentScale = contentScale
    )

}
