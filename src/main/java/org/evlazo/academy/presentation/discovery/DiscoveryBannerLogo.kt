/*
 * Shows a banner's logo inside a white rounded card, loading the image from banner.logo
 * asynchronously through Coil. An ImageRequest built from the composition's context becomes a
 * remembered painter that Image draws, so the logo appears once loading completes.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel

@Composable
private fun DiscoveryBannerLogo(banner: LearningSpaceAboutModel) {
    Column(
        modifier = Modifier.background(
            color = Color.White,
            shape = RoundedCornerShape(8.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // One placeholder drawable covers loading, a failed load and a null logo value, so the
        // card is never empty. Crossfade animates the swap to the real logo.
        val imageRequest = ImageRequest.Builder(context)
            .data(banner.logo)
            .crossfade(true)
            .placeholder(R.drawable.ic_iarc_res_placeholder)
            .error(R.drawable.ic_iarc_res_placeholder)
            .fallback(R.drawable.ic_iarc_res_placeholder)
            .build()
        val painter = rememberAsyncImagePainter(model = imageRequest)

        // defaultMinSize reserves a 100x60dp area before the image has a size, and
        // ContentScale.Fit shows the whole logo without cropping. A null description marks it as
        // decorative.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .defaultMinSize(minWidth = 100.dp, minHeight = 60.dp)
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit
        )
    }
}
