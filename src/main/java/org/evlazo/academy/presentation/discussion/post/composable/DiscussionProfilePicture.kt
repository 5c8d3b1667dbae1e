/*
 * Shows a post author's avatar: a 40 dp circle with a translucent backdrop, holding an image that
 * Coil loads asynchronously from imageUrl. One avatar drawable stands in while the image loads,
 * when it fails and when the data is null. The loaded result crossfades in.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
fun DiscussionProfilePicture(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first and then fixed to 40 dp, and Surface clips its
    // content to the circle.
    Surface(
        modifier = modifier.size(40.dp),
        shape = CircleShape,
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
    ) {
        // The painter is remembered across recompositions and starts the request that is built
        // below.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .apply(block = fun ImageRequest.Builder.() {
                    crossfade(true)
                    // The placeholder is used while loading, error is used on failure, and
                    // fallback is used when the data is null.
                    placeholder(R.drawable.avatar)
                    error(R.drawable.avatar)
                    fallback(R.drawable.avatar)
                }).build()
        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(5))
                .fillMaxWidth(0.35f)
                .fillMaxHeight(),
            contentScale = ContentScale.Crop
        )
    }

}
