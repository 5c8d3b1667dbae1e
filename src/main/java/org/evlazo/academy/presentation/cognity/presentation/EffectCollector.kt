/*
 * Collects screen effects while the composable is shown and reacts only to ScrollDown, which jumps
 * the list to index 0; every other effect is ignored.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
internal fun EffectCollector(
    effectFlow: Flow<CognityContract.Effect>,
    scrollState: LazyListState
) {
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(effectFlow) {
        effectFlow.collect { effect ->
            when (effect) {
                CognityContract.Effect.ScrollDown -> {
                    // The scroll is launched separately so that collecting never waits for it to
                    // finish.
                    coroutineScope.launch { scrollState.scrollToItem(0) }
                }
                else -> {}
            }
        }
    }
}
