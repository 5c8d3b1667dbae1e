/*
 * A Boolean callback that, on each call, launches scrollToTop for the held list state in the given
 * scope, whatever the flag's value.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollOnToggle(
    private val scope: CoroutineScope,
    private val scrollState:  LazyListState,
): (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        scope.launch { scrollToTop(scrollState) }
    }
}
