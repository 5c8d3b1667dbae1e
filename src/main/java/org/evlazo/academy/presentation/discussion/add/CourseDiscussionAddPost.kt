package org.evlazo.academy.presentation.discussion.add

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
internal fun CourseDiscussionAddPost(
    topics: List<Topic>,
    topicId: String,
    submitEnabled: Boolean,
    onSaveClick: () -> Unit,
    onPostChange: (String, String, String, Boolean) -> Unit,
) {
    // Seeded from topicId only on first composition; remember has no key, so a later topicId from
    // the caller does not replace a topic the user already picked.
    var selectedTopicId by remember { mutableStateOf(topicId) }
    var title by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            Text(stringResource(R.string.discussions_new_post_category_label))
        }
        item {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Shows the name of the selected topic, or an empty string when no topic in the
                // list has that id, for example when the list is empty.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = topics.firstOrNull { it.id == selectedTopicId }?.name.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    singleLine = true,
                    trailingIcon = {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                )
                // Covers the read-only field so a tap opens the topic menu
                Spacer(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable { expanded = true }
                )
                // Tapping outside the menu closes it without changing the topic or calling
                // onPostChange.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // Each pick reports the whole post, not just the topic. The last argument is
                    // true only when both title and body hold some non-whitespace text.
                    topics.forEach { topic ->
                        DropdownMenuItem(
                            onClick = {
                                selectedTopicId = topic.id
                                expanded = false
                                onPostChange(selectedTopicId, title, body, title.isNotBlank() && body.isNotBlank())
                            }
                        ) {
                            Text(topic.name)
                        }
                    }
                }
            }
        }

        item {
            Text(
                text = stringResource(R.string.discussions_new_post_title_label),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // The new text is stored before onPostChange runs, so the callback gets the current title
        // with the body as it stands.
        item {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = title,
                onValueChange = {
                    title = it
                    onPostChange(selectedTopicId, title, body, title.isNotBlank() && body.isNotBlank())
                },
                singleLine = true,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.discussions_new_post_title_placeholder),
                        style = robotoTypography.body1,
                    )
                }
            )
        }
        // As with the title, the body is stored first, and the flag stays false while the title is
        // blank.
        item {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = body,
                onValueChange = {
                    body = it
                    onPostChange(selectedTopicId, title, body, title.isNotBlank() && body.isNotBlank())
                },
                singleLine = false,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.discussions_new_post_body_placeholder),
                        style = robotoTypography.body1,
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun CourseDiscussionAddPostPreview() {
    MaterialTheme {
        // With no topics, the category field stays blank and the menu has no items.
        CourseDiscussionAddPost(emptyList(), "", true, {}, { t, st, s, _ -> })
    }
}
