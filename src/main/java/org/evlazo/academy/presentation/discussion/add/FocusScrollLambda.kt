/*
 * Focus-change callback: whenever a field reports focus, it waits 500 ms in the given scope, then
 * animates the list to item index 4.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FocusScrollLambda(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Focus loss also reaches this callback, but only gaining focus launches the scroll.
        if (focusState.isFocused) {
            coroutineScope.launch {
                delay(500)
                listState.animateScrollToItem(4)
            }
        }
    }
}
