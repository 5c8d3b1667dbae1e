/*
 * Returns true only while the first item is visible and scrolled less than 10 pixels; a null state
 * gives false.
 */
package org.evlazo.academy.core.designsystem.util

import androidx.compose.foundation.lazy.LazyListState

fun shouldAnimateHeader(lazyListState: LazyListState?): Boolean {
    return lazyListState != null && lazyListState.firstVisibleItemIndex == 0 &&
        lazyListState.firstVisibleItemScrollOffset < 10
}
