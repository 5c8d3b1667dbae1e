/*
 * Renders the new-post top bar as a composable object. It has a close button that calls
 * onNavigationClick and a send button whose click handler is built from focusManager,
 * onActionClick and the shared topic, title, question and anonymity states. The send button is
 * enabled only when isQuestionValid and isTitleValid both pass and no submission is running. Its
 * icon is tinted primary when both checks pass and gray100 otherwise. While isSubmitPostOngoing is
 * true, a progress indicator replaces the icon.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._common.ui.gray100

/**
 * isSubmitPostOngoing is a plain Boolean fixed per instance, so the bar shows a new submit state
 * only when the caller builds a new object. The MutableState fields are read during composition,
 * so edits to title or question recompose the bar and update enablement and tint.
 */
internal class TopBarContent(
    private val onNavigationClick: () -> Unit,
    private val isSubmitPostOngoing: Boolean,
    private val focusManager: FocusManager,
    private val onActionClick: (String, String, String, Boolean) -> Unit,
    private val topic: MutableState<DiscussionTopicCategoryModel>,
    private val title: MutableState<TextFieldValue>,
    private val question: MutableState<TextFieldValue>,
    private val isAnonymous: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WhoAppBar(
            title = stringResource(R.string.discussions_new_post_navigation_title),
            navigationIcon = Icons.Filled.Close,
            actions = {
                IconButton(
                    onClick = SubmitClickLambda(
                        focusManager,
                        onActionClick,
                        topic,
                        title,
                        question,
                        isAnonymous
                    ),
                    enabled = (isQuestionValid(question.value) && isTitleValid(title.value))
                            && !isSubmitPostOngoing
                ) {

                    // While a submission runs, the spinner shows regardless of validity, and the
                    // disabled button ignores clicks.
                    if (isSubmitPostOngoing)
                        CircularProgressIndicator()
                    else
                        Icon(
                            imageVector = Icons.Filled.Send,
                            contentDescription = null,
                            tint = if (isQuestionValid(question.value) && isTitleValid(title.value))
                                MaterialTheme.colors.primary else gray100
                        )
                }
            },
            onNavigationClick = { onNavigationClick.invoke() })
    }
}
