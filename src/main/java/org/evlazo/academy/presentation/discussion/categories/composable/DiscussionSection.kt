/*
 * Renders discussion topics as one column: each topic is a bold header row followed by indented
 * rows for its categories. Topic and category rows report taps through one shared callback that
 * takes an id and a name. A topic without an id is drawn gray and its tap does nothing.
 */
package org.evlazo.academy.presentation.discussion.categories.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.presentation._common.ui.Gray300

@Composable
fun DiscussionSection(
    topics: List<DiscussionTopicsModel>,
    onClick: (id: String, title: String) -> Unit
) {
    Column {
        topics.forEachIndexed { index, topic ->
            if (index > 0) Divider()
            // The header forwards its tap only when topic.id is non-null, and the gray color marks
            // exactly those rows.
            Text(
                text = topic.name,
                modifier = Modifier
                    .clickable { topic.id?.let { onClick(it, topic.name) } }
                    .fillMaxWidth()
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                color = if (topic.id == null) Gray300 else Color.Unspecified,
                fontWeight = FontWeight.SemiBold
            )
            // Category ids are passed on as they are, without a null check.
            topic.categories.forEach { category ->
                DiscussionSubTopic(
                    label = category.name,
                    onClick = { onClick(category.id, category.name) }
                )
            }
        }
    }
}

@Composable
fun DiscussionSubTopic(label: String, onClick: () -> Unit) {
    // The divider is inset by 16dp and the text by 32dp, so category rows sit one step deeper than
    // topic headers at 16dp.
    Divider(modifier = Modifier.padding(start = 16.dp))
    Text(
        text = label,
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 32.dp)
    )
}

@Preview
@Composable
private fun DiscussionTopicPreview() {
}
