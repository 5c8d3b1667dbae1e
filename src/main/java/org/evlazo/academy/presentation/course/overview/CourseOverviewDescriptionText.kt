/*
 * Shows a course description alone, with no title or divider, in a TextView hosted by AndroidView
 * inside a full-size Column. The view is built and styled once in factory, and each update pass
 * passes the current description and that same view to HTMLCompatUtil.
 */
package org.evlazo.academy.presentation.course.overview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.HTMLCompatUtil

@Composable
fun CourseOverviewDescriptionText(description: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {

        AndroidView(
            factory = { context: Context ->
                val textView: TextView = TextView(context)
                textView.apply {
                    // 18F is in scaled pixels, so the text follows the user's font size setting.
                    textSize = 18F
                    setTextColor(gray700.toArgb())
                    letterSpacing = 0.01f
                    // Adds 26 extra pixels per line, one fewer than CourseOverviewContent, with
                    // the same 0.8 multiplier.
                    setLineSpacing(26f, 0.8f)
                    setLinkTextColor(AcademyColor.main400.toArgb())
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                HTMLCompatUtil.updateHTMLCompatDescription(
                    description = description,
                    textView = view
                )
            }
        )
    }
}
