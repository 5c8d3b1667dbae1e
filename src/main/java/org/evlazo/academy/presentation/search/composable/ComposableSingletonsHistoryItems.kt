package org.evlazo.academy.presentation.search.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.ui.gray410

/**
 * Each lambda is one shared instance; the first two need a LazyItemScope receiver, so they run
 * only as lazy list items.
 */
object ComposableSingletonsHistoryItems {

    // Shown when the search history is empty
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.search_no_recent_searches),
            modifier = Modifier.padding(16.dp),
            color = gray410
        )
    }

    // Header above the recent searches
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.search_recent_searches),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * Has no receiver, so it works outside a lazy list; shows FakeRepository.getRandomTitle() with a
     * no-op callback.
     */
    internal val lambda3: @Composable () -> Unit = {
        SearchTextItem(0, FakeRepository.getRandomTitle(), {})
    }
}
