/*
 * Shows a course's info block: an optional round image loaded from the info's image value,
 * followed by an HTML description in a classic TextView. Nothing is drawn when the info or its
 * description is null. The description goes to HTMLCompatUtil, which fills the TextView, while
 * Coil loads the image.
 */
package org.evlazo.academy.presentation.course.overview

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.data.network.response.CourseOverviewResponse
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.HTMLCompatUtil

@Composable
fun CourseOverviewInfoData(infoDataModel: CourseOverviewResponse.Info?) {
    val infoDescription = infoDataModel?.description
    // Checking the description is enough, because a non-null description means infoDataModel is
    // non-null too, so the image can be read without a safe call.
    if (infoDescription != null) {
        val infoImage = infoDataModel.image
        Row(modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // The image is optional and the text still shows without it. One placeholder covers
            // loading, failed loads and null data.
            if (infoImage != null) {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(infoImage)
                            .crossfade(true)
                            .placeholder(AcademyIcon.placeHolderPartnerLogo)
                            .error(AcademyIcon.placeHolderPartnerLogo)
                            .fallback(AcademyIcon.placeHolderPartnerLogo)
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            // The description is HTML, so it is rendered in a classic TextView with clickable links
            AndroidView(
                factory = {
                    TextView(it).apply {
                        // The factory runs only when the view is created, so this styling is set
                        // once; the update block runs on recomposition to push the current
                        // description.
                        textSize = 16f
                        setTextColor(gray700.toArgb())
                        letterSpacing = 0.01f
                        // The line height becomes the natural height times 0.8 plus 24 pixels (not
                        // dp), so a 40px line becomes 56px.
                        setLineSpacing(24f, 0.8f)
                        setLinkTextColor(AcademyColor.main400.toArgb())
                        // Without a movement method, link spans are drawn in the link color but do
                        // not respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                },
                modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
                update = { HTMLCompatUtil.updateHTMLCompatDescription(infoDescription, it) }
            )
        }
    }
}
