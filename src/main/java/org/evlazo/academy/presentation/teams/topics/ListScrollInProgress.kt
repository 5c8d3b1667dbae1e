/*
 * Reports whether the list is scrolling; TeamFabContent wraps it in derivedStateOf to collapse the
 * FAB.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyListState

internal class ListScrollInProgress(private val lazyListState: LazyListState) : () -> Boolean {
    override fun invoke() = lazyListState.isScrollInProgress
}
