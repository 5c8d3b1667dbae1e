/*
 * Draws the multi-line question input of the add-post form, reading and writing the caller's
 * TextFieldValue state directly. While a submit is ongoing, the field is disabled and shaded
 * gray50. When it gains focus, it launches a delayed scroll of the shared list on the caller's
 * coroutine scope. Its focusRequester modifier lets code holding the same requester move focus
 * into this field.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.ContentGray
import org.evlazo.academy.presentation._common.ui.gray50

@Composable
internal fun QuestionItem(
    isSubmitPostOngoing: Boolean,
    focusRequester: FocusRequester,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    questionValue: MutableState<TextFieldValue>
) {
    // The height is fixed at 150.dp whatever the content, while the title field sizes itself to
    // its text.
    OutlinedTextField(
        modifier = Modifier
            .height(150.dp)
            .fillMaxWidth()
            .background(
                color = if (isSubmitPostOngoing) {
                    gray50
                } else {
                    Color.Transparent
                }
            )
            .focusRequester(focusRequester = focusRequester)
            .onFocusChanged {
                // Scroll the list so the focused field stays visible above the keyboard
                if (it.isFocused) {
                    // Every focus gain launches a new coroutine in the caller's scope, so
                    // cancelling that scope drops a scroll that is still waiting.
                    coroutineScope.launch {
                        // Waits 500 ms before scrolling, where the title field waits 300 ms for
                        // the same step.
                        delay(500)
                        // The target index 4 is fixed, so reordering the list's items changes
                        // which row is brought into view.
                        listState.animateScrollToItem(4)
                    }
                }
            },
        placeholder = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.discussion_add_question),
                style = MaterialTheme.typography.body2,
                color = ContentGray
            )
        },
        value = questionValue.value,
        enabled = !isSubmitPostOngoing,
        onValueChange = { questionValue.value = it },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrect = true,
        ),
        maxLines = 7
    )
}
