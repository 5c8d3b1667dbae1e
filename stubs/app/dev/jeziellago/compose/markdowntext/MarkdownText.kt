/*
 * Stand-in for com.github.jeziellago:compose-markdown (served only by JitPack, not Maven Central):
 * MarkdownText with the parameters the app passes. The markdown is rendered by Markwon
 * (io.noties.markwon:core) into a TextView.
 */
package dev.jeziellago.compose.markdowntext

import android.widget.TextView
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    onLinkClicked: ((String) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    val context = LocalContext.current
    val textColor = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } }
    val markwon = remember(onLinkClicked) {
        Markwon.builder(context)
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    if (onLinkClicked != null) builder.linkResolver { _, link -> onLinkClicked(link) }
                }
            })
            .build()
    }
    // Of the style, only its color and an sp font size reach the TextView, unlike the library's
    // MarkdownText, which also applies more of the style, such as its text alignment.
    AndroidView(
        modifier = modifier,
        factory = { TextView(it) },
        update = { textView ->
            textView.setTextColor(textColor.toArgb())
            if (linkColor.isSpecified) textView.setLinkTextColor(linkColor.toArgb())
            if (style.fontSize.isSp) textView.textSize = style.fontSize.value
            markwon.setMarkdown(textView, markdown)
        }
    )
}
