/*
 * Renders a show-more control that shows the current value of a shared boolean as expanded or
 * collapsed, and inverts that boolean on each press.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ShowMoreItem(
    private val isShowMoreExpended: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        ShowMoreView(
            isExpanded = isShowMoreExpended.value,
        ) {
            isShowMoreExpended.value = isShowMoreExpended.value.not()
        }
    }
}
