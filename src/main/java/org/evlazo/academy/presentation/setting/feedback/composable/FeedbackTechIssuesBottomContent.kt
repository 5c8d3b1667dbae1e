/*
 * Shows a sentence followed by an underlined blue link, centered in the space it is given, and
 * opens an email intent when the text is tapped. The link text comes from a string resource and
 * serves both as the visible label and as the address passed to IntentUtil.launchEmailIntent. It
 * is carried in a "URL" string annotation that the click handler looks up by character offset.
 */
package org.evlazo.academy.presentation.setting.feedback.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray650
import org.evlazo.academy.util.IntentUtil

@Composable
fun FeedbackTechIssuesBottomContent() {
    val linkStyle = SpanStyle(
        color = blue500,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.25.sp,
        textDecoration = TextDecoration.Underline
    )

    val annotatedContent = buildAnnotatedString {
        // The trailing space keeps the link from running into the sentence.
        append(stringResource(id = R.string.feedback_bottom_content) + " ")
        withStyle(style = linkStyle) {
            append(stringResource(id = R.string.feedback_bottom_link))
            // Inside the builder, length is the size of the text built so far, so this range runs
            // from 0 over both the sentence and the link, and a tap anywhere in the text matches
            // it. The annotation value is the link text itself.
            addStringAnnotation(
                tag = "URL",
                annotation = stringResource(id = R.string.feedback_bottom_link),
                start = 0,
                end = length
            )
        }
    }

    val textStyle = TextStyle(
        color = gray650,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.25.sp,
        textAlign = TextAlign.Center,
        lineHeight = 21.sp
    )

    // The context is read here because LocalContext can only be read in composable scope, not
    // inside the onClick lambda.
    val context = LocalContext.current

    // The column fills the available space and centers the text, and the 50dp bottom padding lifts
    // it slightly above the middle.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 50.dp)
    ) {
        // The tap offset is used as both start and end, so only annotations covering that
        // character are returned. If none match, firstOrNull gives null and nothing is launched.
        ClickableText(
            text = annotatedContent,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .align(alignment = Alignment.CenterHorizontally),
            style = textStyle,
            onClick = { offset ->
                annotatedContent.getStringAnnotations(
                    tag = "URL",
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { v ->
                    IntentUtil.launchEmailIntent(context = context, toEmail = v.item)
                }
            })
    }
}
