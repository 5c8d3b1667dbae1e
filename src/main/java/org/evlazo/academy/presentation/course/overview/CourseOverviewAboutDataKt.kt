/*
 * Shows a course's "about" section, and only when the about model and its description are both
 * present. An optional image is loaded asynchronously with Coil and drawn centered above the text.
 * The description goes into a classic TextView hosted through AndroidView, because that view can
 * show links.
 */
package org.evlazo.academy.presentation.course.overview

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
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
fun CourseOverviewAboutData(aboutDataModel: CourseOverviewResponse.About?) {
    // If either the model or its description is null, nothing is shown, including an image that is
    // present.
    aboutDataModel?.description?.let { description ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The inner column centers the image horizontally, while the outer column keeps the
            // text start-aligned.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image and both of its spacers are only laid out when an image value exists.
                aboutDataModel.image?.let {
                    Spacer(modifier = Modifier.padding(16.dp))
                    val context = LocalContext.current
                    // The same drawable is used for loading, error and fallback states, and
                    // crossfade animates the change from that placeholder to the loaded image.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context)
                            .data(data = it)
                            .apply(block = {
                                crossfade(true)
                                placeholder(AcademyIcon.placeHolderPartnerLogo)
                                error(AcademyIcon.placeHolderPartnerLogo)
                                fallback(AcademyIcon.placeHolderPartnerLogo)
                            })
                            .build()
                    )
                    // The box is fixed at 358x230 dp and Crop fills it by trimming overflow. An
                    // Int passed to RoundedCornerShape is a percent of the shorter side, so 16
                    // gives about a 36.8 dp corner radius.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .width(358.dp)
                            .height(230.dp)
                            .clip(RoundedCornerShape(16)),
                        contentScale = ContentScale.Crop
                    )
                    // A Spacer with no size but 16 dp padding on every side takes 32 dp of height.
                    Spacer(modifier = Modifier.padding(16.dp))
                }
            }
            // The factory builds the TextView once. The update block runs again on each
            // recomposition, handing the current description and this view to HTMLCompatUtil.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        // A plain float here is read as sp.
                        textSize = 18f
                        setTextColor(gray700.toArgb())
                        // This value is in ems.
                        letterSpacing = 0.01f
                        // The line height becomes the font's height times 0.8, plus 27 extra
                        // pixels (not dp).
                        setLineSpacing(27f, 0.8f)
                        setLinkTextColor(AcademyColor.main400.toArgb())
                        // Without this movement method, taps on links in the text would do
                        // nothing.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                },
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                update = {
                    HTMLCompatUtil.updateHTMLCompatDescription(description, it)
                }
            )
        }
    }
}
