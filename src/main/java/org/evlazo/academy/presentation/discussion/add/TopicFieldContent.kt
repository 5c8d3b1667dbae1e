/*
 * Draws the topic row of a lazy list as a read-only outlined text field that shows the selected
 * topic's name, with a drop-down arrow as its trailing icon. The onValueChange handler is empty
 * and the field is read-only, so the field's only job is to react to focus by calling
 * switchBottomSheetState. During a submission the field is disabled and given a gray50 background,
 * otherwise a transparent one. The LazyItemScope receiver is accepted but not used.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color

import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel
import org.evlazo.academy.presentation._common.ui.gray50

internal class TopicFieldContent(
    private val isSubmitPostOngoing: Boolean,
    private val switchBottomSheetState: () -> Unit,
    private val topic: MutableState<DiscussionTopicCategoryModel>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        OutlinedTextField(
            value = topic.value.name,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isSubmitPostOngoing) gray50 else Color.Transparent)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused)
                        // This runs on each focus event whose state is focused, not only on a
                        // change from unfocused, and losing focus calls nothing.
                        switchBottomSheetState()
                },
            enabled = !isSubmitPostOngoing,
            readOnly = true,
            trailingIcon = {
                Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        )
    }
}
