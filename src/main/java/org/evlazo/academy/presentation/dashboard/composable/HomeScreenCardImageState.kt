/*
 * Shows a remote image at a fixed size, loaded asynchronously through Coil with a crossfade and
 * clipped to a rounded shape. The painter is built from the request first, and the Image then
 * draws whatever state it holds, from the placeholder to the loaded picture.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R

@Composable
fun HomeScreenCardImageState(
    url: String,
    height: Int,
    width: Int,
    contentScale: ContentScale = ContentScale.Crop,
    clipShape: RoundedCornerShape = RoundedCornerShape(16.dp)
) {
    // The same drawable covers loading, a failed load and null data, so the card never shows an
    // empty slot.
    val imagePainter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .placeholder(R.drawable.ic_course_placeholder)
            .error(R.drawable.ic_course_placeholder)
            .fallback(R.drawable.ic_course_placeholder)
            .build()
    )

    // Width and height are plain Ints read as dp, so 120 becomes 120.dp, and a null
    // contentDescription makes accessibility services skip the image.
    Image(
        modifier = Modifier
            .clip(clipShape)
            .width(width.dp)
            .height(height.dp),
        painter = imagePainter,
        contentDescription = null,
        contentScale = contentScale
    )
}
