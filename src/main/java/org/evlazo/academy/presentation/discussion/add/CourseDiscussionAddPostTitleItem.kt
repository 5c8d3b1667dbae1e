/*
 * Draws the single title input of the add-post form, backed by the caller's TextFieldValue state.
 * Like the question field, it is disabled while a submit runs. On gaining focus, it scrolls the
 * shared list to index 1 after 300 ms. Its IME Next action requests focus through the supplied
 * FocusRequester. That request only has an effect if the requester is attached to another field's
 * modifier, as QuestionItem attaches its own.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.ContentGray
import org.evlazo.academy.presentation._common.ui.gray50

@Composable
internal fun TitleItem(
    isSubmitPostOngoing: Boolean,
    focusRequester: FocusRequester,
    titleValue: MutableState<TextFieldValue>,
    coroutineScope: CoroutineScope,
    listState: LazyListState
) {
    // The width fills the parent, the height follows the text, and maxLines keeps it to at most
    // two lines.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isSubmitPostOngoing) {
                    // While a submit is in progress, the field is disabled and shaded gray50.
                    // Otherwise no background is drawn.
                    gray50
                } else {
                    Color.Transparent
                }
            )
            .onFocusChanged {
                // The callback also fires when focus is lost, but only a focus gain starts a
                // scroll.
                if (it.isFocused) {
                    // Each focus gain starts its own coroutine in the caller's scope, so
                    // refocusing quickly can queue several scrolls one after another.
                    coroutineScope.launch {
                        delay(300)
                        // Index 1 is hard-coded, so changing the order of the list's items changes
                        // which row this scrolls to.
                        listState.animateScrollToItem(1)
                    }
                }
            },
        enabled = !isSubmitPostOngoing,
        value = titleValue.value,
        placeholder = {
            Text(
                text = stringResource(id = R.string.discussion_add_title),
                style = MaterialTheme.typography.body2,
                color = ContentGray
            )
        },
        onValueChange = {
            titleValue.value = it
        },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrect = true,
            imeAction = ImeAction.Next
        ),
        // "Next" moves the focus on to the question field
        keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
        maxLines = 2
    )
}
