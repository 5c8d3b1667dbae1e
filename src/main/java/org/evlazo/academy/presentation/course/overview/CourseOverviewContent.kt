/*
 * Renders a course overview section as a padded Column: a title, an HTML-capable description in a
 * platform TextView hosted by AndroidView, and an optional divider. The TextView is created and
 * styled once in factory. Each update pass hands the current desc and that same view to
 * HTMLCompatUtil, so a changed desc reaches the existing view instead of building a new one.
 */
package org.evlazo.academy.presentation.course.overview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.HTMLCompatUtil

@Composable
fun CourseOverviewContent(title: String, desc: String, showDivider: Boolean = true) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)
    ) {
        CourseOverviewTitleText(title)
        // Padding on a Spacer with no content sets its size, so 16.dp on every side leaves a 32.dp
        // gap below the title.
        Spacer(modifier = Modifier.padding(16.dp))
        AndroidView(
            factory = { context: Context ->
                val textView: TextView = TextView(context)
                textView.apply {
                    textSize = 18F
                    setTextColor(gray700.toArgb())
                    letterSpacing = 0.01f
                    // Each line's height becomes 0.8 times the font's line height plus 27 extra
                    // pixels.
                    setLineSpacing(27f, 0.8f)
                    setLinkTextColor(AcademyColor.main400.toArgb())
                    // Without this movement method, link spans in the text are only colored and do
                    // not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                HTMLCompatUtil.updateHTMLCompatDescription(
                    description = desc,
                    textView = view
                )
            }
        )
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp),
                color = gray250,
                thickness = 1.dp,
            )
        }

    }

}
