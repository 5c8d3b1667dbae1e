/*
 * Draws a full-screen, light-blue, padded column of titled groups, each followed by numbered
 * links. SectionWithLinks goes through each HandoutLink in list order. For each one it emits a
 * bold heading through SectionHeading, then one NumberedLink per HandoutLinkDetail. NumberedLink
 * builds a single annotated string: a bold black number prefix, then a blue title span tagged with
 * the detail's path under the "URL" tag. A preview renders three sample groups.
 */
package org.evlazo.academy.presentation.progress.composable.handouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SectionWithLinks(sections: List<HandoutLink>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFEAF4FF))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list leaves only the background; every section, including the last, ends with a
        // 16dp gap.
        sections.forEach { section ->
            SectionHeading(section.title)
            // The index is zero-based and numbering restarts per section, so a section's second
            // link shows "2. ".
            section.links.forEachIndexed { index, urlTitle ->
                NumberedLink(index + 1, urlTitle.title, urlTitle.path)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}

@Composable
fun SectionHeading(heading: String) {
    // The 8dp bottom padding separates the heading from its first numbered link.
    Text(
        text = heading,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(bottom = 8.dp),
        color = Color(0xFF333333)
    )
}

@Composable
fun NumberedLink(index: Int, text: String, url: String) {
    val context = LocalContext.current
    val annotatedString = buildAnnotatedString {
        // Numbering part (non-clickable, in black)
        withStyle(
            style = SpanStyle(
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
        ) {
            // The number prefix lies outside the URL annotation, so offsets within "1. " carry no
            // path.
            append("$index. ")
        }
        // Clickable link part
        pushStringAnnotation(tag = "URL", annotation = url)
        // The URL annotation pushed just before covers only this title span, and pop below closes
        // it at the title's last character.
        withStyle(
            style = SpanStyle(
                color = Color(0xFF1976D2)
            )
        ) {
            append(text)
        }
        pop()
    }

    ClickableText(
        text = annotatedString,
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()
        },
        style = MaterialTheme.typography.body1.copy(fontSize = 16.sp),
        modifier = Modifier.padding(vertical = 4.dp)
    )
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun SectionWithLinksPrev() {
    // Three groups with two, three and one links, so numbering runs 1–2, 1–3 and 1.
    val sections = listOf(
        HandoutLink("Artificial Intelligence", listOf(HandoutLinkDetail("Course About Page Template","https://example.com/page-template"), HandoutLinkDetail("10 Things You Can Do to Help Promote Your MOOC", "https://example.com/promote-mooc"))),
        HandoutLink("Creating Course Content", listOf(HandoutLinkDetail("Enroll in StudioX", "https://example.com/studiox"), HandoutLinkDetail("Creating Accessible Content on the edX Platform", "https://example.com/accessible-content"), HandoutLinkDetail("Third Party Content Guidelines", "https://example.com/content-guidelines"))),
        HandoutLink("Course Delivery", listOf(HandoutLinkDetail("The edX MOOC Development Checklist", "https://example.com/mooc-checklist")))
    )
    SectionWithLinks(sections)
}
