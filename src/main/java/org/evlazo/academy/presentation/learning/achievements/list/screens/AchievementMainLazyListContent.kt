/*
 * Implements the achievements lazy column as a function object, so an instance can be passed
 * wherever LazyListScope content is expected. A sticky header always comes first. After it comes
 * either a single loader while the pager is loading, or one row per paged credential followed by
 * an optional append loader and a bottom spacer. Rows are drawn by AchievementMainLazyItemContent
 * over the same LazyPagingItems whose itemCount sizes the list here.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.presentation._main.data.MainActivityContract

@OptIn(ExperimentalFoundationApi::class)
internal class AchievementMainLazyListContent(
    private val state: AchievementContract.State,
    private val awardsState: LazyPagingItems<MyCredentialModel>,
    private val onEvent: (AchievementContract.Events) -> Unit,
    private val onMainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    private val navigator: DestinationsNavigator
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.apply {
            // The sticky header stays pinned while rows scroll beneath it, and it is the reason
            // for the ExperimentalFoundationApi opt-in.
            stickyHeader {
                AchievementStickyHeader(
                    state = state,
                    onEvent = onEvent
                )
            }

            // During pager loading, only the placeholder card follows the header: no rows, append
            // loader or spacer.
            if (state.isPagerLoading) {
                item {
                    AwardCourseCardPaddingLoader()
                }
            } else {
                // Positions not yet loaded return null from the paging items, and that row then
                // renders nothing.
                items(awardsState.itemCount) { index ->
                    with(
                        AchievementMainLazyItemContent(
                            awardsState,
                            onMainActivityEvent,
                            navigator
                        )
                    ) {
                        Content(index)
                    }
                }

                // The trailing loader appears only while the next page is appending, not during
                // refresh or prepend.
                if (awardsState.loadState.append is LoadState.Loading) {
                    item {
                        AwardCourseCardPaddingLoader()
                    }
                }

                // Extra room below the last item.
                item {
                    Spacer(modifier = Modifier.height(64.dp))
                }
            }
        }
    }
}
