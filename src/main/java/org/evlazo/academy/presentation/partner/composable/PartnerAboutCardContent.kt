/*
 * Fills a partner card with either the partner logo, loaded asynchronously, or the partner name as
 * up to two lines of uppercase text when there is no logo. The choice is made on each composition
 * from whether the logo string is null or empty.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.domain.model.learningspace.LearningSpaceAboutModel

@Composable
internal fun PartnerAboutCardContent(model: LearningSpaceAboutModel?) {

    // A null model gives a null logo, so it falls through to the name branch, which then shows an
    // empty string.
    if (!model?.logo.isNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // One placeholder drawable covers loading, a failed request and null data. Crop fills
            // the padded area but may trim the logo's edges.
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(model?.logo)
                        .crossfade(true)
                        .placeholder(R.drawable.ic_iarc_res_placeholder)
                        .error(R.drawable.ic_iarc_res_placeholder)
                        .fallback(R.drawable.ic_iarc_res_placeholder)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                contentScale = ContentScale.Crop
            )
        }
    } else {
        // Longer names are cut to two lines with an ellipsis. The white text is readable only
        // because the calling card switches to main100 when the logo is missing.
        Text(
            text = (model?.name ?: "").uppercase(),
            style = AcademyTextStyles.textStyleBodyMedium(color = AcademyColor.white),
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            overflow = TextOverflow.Ellipsis
        )
    }
}
