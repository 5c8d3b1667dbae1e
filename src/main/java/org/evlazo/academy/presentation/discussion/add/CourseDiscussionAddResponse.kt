/*
 * Compose screen for writing a reply to a discussion topic, shown above a bottom input bar. The
 * typed text lives only in local remembered state and reaches the caller when the send button
 * calls onActionClick. The caller's isSubmitCommentOngoing flag disables sending and makes the
 * field read-only while a submit runs. Whether the topic is a DiscussionPostModel picks the
 * response or the comment wording for the title and hint. A preview renders the screen in its
 * submitting state.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Date
import org.evlazo.academy.R
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionMain
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._common.ui.gray100
import org.evlazo.academy.presentation._common.ui.gray50
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionPostHeader

@Composable
fun CourseDiscussionAdd(
    topic: DiscussionMain,
    isSubmitCommentOngoing: Boolean,
    onCloseClick: () -> Unit,
    onActionClick: (String) -> Unit,
) {

    // Uses remember rather than rememberSaveable, so the draft survives recomposition but starts
    // empty again after a configuration change.
    val state = remember { mutableStateOf(TextFieldValue()) }

    // A DiscussionPostModel topic gets the response title and hint; any other DiscussionMain gets
    // the comment strings.
    val isResponse = topic is DiscussionPostModel

    // Routes system back to the same callback as the close icon, so both ways out go through the
    // caller and the draft is not handed over.
    BackHandler {
        onCloseClick()
    }

    // The send button is enabled only when no submit is running and isResponseValid accepts the
    // current text, and it passes just the plain string, not the selection or composition.
    Scaffold(
        topBar = {
            val title = if (isResponse) {
                R.string.discussions_new_response_navigation_title
            } else {
                R.string.discussions_new_comment_navigation_title
            }
            WhoAppBar(
                title = stringResource(title),
                navigationIcon = Icons.Filled.Close,
                actions = {
                    IconButton(
                        onClick = { onActionClick(state.value.text) },
                        enabled = !isSubmitCommentOngoing && isResponseValid(state.value),
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Send,
                            contentDescription = null,
                        )
                    }
                },
                onNavigationClick = onCloseClick,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(8.dp)
            ) {
                // Same topic-type check as the title, so the hint always matches the app bar
                // wording.
                val hint = if (isResponse) {
                    R.string.discussions_response_add
                } else {
                    R.string.discussions_comment_add
                }
                Text(
                    text = stringResource(hint),
                    modifier = Modifier.padding(start = 8.dp),
                )
                // Each keystroke replaces the whole TextFieldValue in state, which recomposes the
                // app bar and re-runs the send check. maxLines limits the visible height to five
                // lines, not the length; the length cap is enforced only by isResponseValid.
                BasicTextField(
                    value = state.value,
                    onValueChange = {
                        state.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .border(
                            width = 1.dp,
                            color = gray100,
                            shape = RoundedCornerShape(8.dp),
                        )
                        .background(
                            color = if (isSubmitCommentOngoing) {
                                // Gray fill marks the field as locked while readOnly is set during
                                // a submit.
                                gray50
                            } else {
                                Color.Transparent
                            },
                            shape = RoundedCornerShape(8.dp),
                        )
                        .padding(8.dp),
                    readOnly = isSubmitCommentOngoing,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                    ),
                    singleLine = false,
                    maxLines = 5,
                )
            }
        },
        content = { contentPadding ->

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentPadding = contentPadding,
                content = courseDiscussionAddContent(topic),
            )
        },
    )
}

/**
 * The post or response being answered, as the single item above the input.
 */
private fun courseDiscussionAddContent(topic: DiscussionMain): LazyListScope.() -> Unit = {
    item {
        // Shows the topic header and then its full body, padded below the header.
        Column(modifier = Modifier.padding(16.dp)) {
            DiscussionPostHeader(topic)
            Text(text = topic.body, modifier = Modifier.padding(top = 8.dp))
        }
    }
}

/**
 * Text must contain a non-whitespace character and be at most 10000 characters: "   " gives false,
 * 10000 characters gives true, 10001 gives false.
 */
@Composable
private fun isResponseValid(value: TextFieldValue): Boolean {
    return value.text.isNotBlank() && value.text.length <= 10000
}

@Preview
@Composable
private fun CourseDiscussionAddPreview() {
    // Sample post with a random 300-character body, enough to fill several lines of the list item.
    val topic = DiscussionPostModel(
        id = "",
        title = "Hello World",
        authorName = "",
        authorPicture = "",
        authorRole = "",
        voteCount = 3,
        userVoted = false,
        body = FakeRepository.getRandomString(300),
        commentCount = 1,
        updatedAt = Date(),
        createdAt = Date(),
    )
    WHOAcademyTheme {
        // Passing true for isSubmitCommentOngoing previews the disabled send button and the gray
        // read-only field.
        CourseDiscussionAdd(
            topic = topic,
            isSubmitCommentOngoing = true,
            onCloseClick = { },
            onActionClick = { },
        )
    }
}
