package org.evlazo.academy.presentation.discussion.add

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel

/**
 * Send action of the new-post top bar: clears the focus, then hands on the category id, title,
 * question and anonymous flag as they are when clicked.
 */
internal class SubmitClickLambda(
    private val focusManager: FocusManager,
    private val onActionClick: (String, String, String, Boolean) -> Unit,
    private val topic: MutableState<DiscussionTopicCategoryModel>,
    private val title: MutableState<TextFieldValue>,
    private val question: MutableState<TextFieldValue>,
    private val isAnonymous: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        onActionClick(topic.value.id, title.value.text, question.value.text, isAnonymous.value)
    }
}
