/*
 * Shows a partner's courses as one scrolling list: a sticky header, then either a loader or the
 * paged course rows, a paging-status row, and an empty-state row. The course flow is collected
 * into LazyPagingItems, which the row helpers read, while the caller-owned list and sheet states
 * are passed through.
 */
package org.evlazo.academy.presentation.partner.composable

import org.evlazo.academy.presentation.discovery.DiscoveryPaddingLoader
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.partner.PartnerProfileContract

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun ScrollablePartnerResourceData(
    lazyListState: LazyListState,
    modelSheetState: ModalBottomSheetState,
    isCompletedLearningSpaceResourcesLoading: Boolean,
    totalCount:Int,
    filterTotalCount:Int,
    resourcesList: Flow<PagingData<CourseModel>>,
    onEventSent: (event: PartnerProfileContract.Event) -> Unit,
    navigatorEvent: (CourseModel) -> Unit,
    onClickResetFilterButton: () -> Unit = { }
) {

    val context = LocalContext.current
    // Collecting in composition means each change to itemCount or loadState recomposes this list.
    val courses: LazyPagingItems<CourseModel> = resourcesList.collectAsLazyPagingItems()
    // The scope lives as long as this composable and is handed to the header, so its coroutines
    // are cancelled when the list leaves composition.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.background(blue05).fillMaxSize(),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        stickyHeader {
            with(StickyHeaderContent(context, totalCount, filterTotalCount, onEventSent, scope, modelSheetState)) {
                Content()
            }
        }

        // Only the initial or refreshed load swaps all course rows for a single loader row;
        // appends keep the rows already shown.
        if (courses.loadState.refresh is LoadState.Loading) {
            item {
                DiscoveryPaddingLoader()
            }
        } else {
            // Keys are positions rather than courses, so inserting a course at index 0 gives every
            // later course a new key.
            items(courses.itemCount, key = { it }) { index ->
                with(CourseItemContent(courses, navigatorEvent)) { CourseItem(index) }
            }
        }

        // This row is added after the courses in every load state.
        item {
            with(LoadingIndicatorItem(courses)) { LoadingIndicator() }

        }

        // The row is always added and composes to nothing when the condition fails.
        item {
            // With loading done and no course found, the reset action is offered.
            if (!isCompletedLearningSpaceResourcesLoading && totalCount == 0) {
                PartnerCoursesNoDataView(ResetFilterClick(onClickResetFilterButton))
            }
        }


    }
}
