package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.foundation.lazy.LazyListState

/** Scroll the list back to the first item. */
internal suspend fun scrollToTop(scrollState: LazyListState) {
    // Jumps without animation and suspends until the jump is done.
    scrollState.scrollToItem(index = 0)
}
