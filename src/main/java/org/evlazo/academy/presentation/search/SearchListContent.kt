/*
 * Builds the search screen's lazy list as a LazyListScope lambda, so an instance can be passed
 * wherever list content is expected. A sticky header always comes first, and showSearchHistory
 * then chooses between the search history items and the result section. The result flags are plain
 * values fixed at construction, so the list only shows new state when a fresh instance is built.
 * Course cards read from the paging items, report long presses to the MainActivityViewModel and
 * navigate through the DestinationsNavigator on tap.
 */
package org.evlazo.academy.presentation.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.search.composable.DiscoveryCounterAndLanguage
import org.evlazo.academy.presentation.search.composable.historySearchItems
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The MutableState fields are handed on to the header, the empty-result content and the filter
 * handler, so they share the caller's state holders instead of copies.
 */
internal class SearchListContent(
    private val showSearchHistory: Boolean,
    private val viewModel: SearchViewModel,
    private val focusManager: FocusManager,
    private val isEmptyResult: Boolean,
    private val isLoading: Boolean,
    private val hasResults: Boolean,
    private val paginatedCourses: LazyPagingItems<CourseModel>,
    private val isKeyboardOpen: MutableState<Boolean>,
    private val displayBottomSheet: MutableState<FilterType>,
    private val mainActivityViewModel: MainActivityViewModel,
    private val scope: CoroutineScope,
    private val navigator: DestinationsNavigator
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            // The header is emitted before the branch, so it stays pinned above both history and
            // results.
            stickyHeader {
                SearchHeader(viewModel, focusManager, isKeyboardOpen)
            }
            if (showSearchHistory) {
                historySearchItems(
                    viewModel.state,
                    focusManager,
                    searchHistoryClick(viewModel)
                )
            } else {
                // The three result checks are independent. An empty-result item, a loading item
                // and the results block can therefore appear together when more than one flag is
                // true.
                if (isEmptyResult) {
                    item {
                        EmptyResultContent(viewModel, displayBottomSheet)
                    }
                }
                if (isLoading) {
                    item { loadingIndicatorItem() }
                }
                if (hasResults) {
                    item {
                        // remember keeps one filter handler across recompositions of this item
                        // instead of building a new one from displayBottomSheet each time.
                        DiscoveryCounterAndLanguage(
                            state = viewModel.state,
                            isGatewayApp = false,
                            onActionClick = remember { filterHandler(displayBottomSheet) }
                        )
                        Text(
                            modifier = Modifier.padding(
                                top = 16.dp,
                                start = 16.dp,
                                end = 16.dp
                            ),
                            text = stringResource(id = R.string.search_all_programmes),
                            style = AcademyTextStyles.textStyleSubTitleMedium(
                                textAlign = TextAlign.Start,
                                color = AcademyColor.neutral800
                            )
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    // There is one slot for each item the pager currently holds. Indexing with
                    // paginatedCourses[index] tells Paging that the position was accessed, and
                    // that access is what lets it load more pages near the end.
                    items(paginatedCourses.itemCount) { index ->
                        val model = paginatedCourses[index] ?: return@items
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The trailing lambda is the tap handler, which opens course details
                            // with the model's id, org and isGateway.
                            HorizontalCourseCardComponents(
                                course = model,
                                onLongPress = {
                                    mainActivityViewModel.onEvent(
                                        MainActivityEvents.OnCourseLongPress(
                                            courseModel = model,
                                            isShowEnrollView = true
                                        )
                                    )
                                    scope.launch {
                                        // OnCourseLongPress is sent directly. The bottom-sheet
                                        // open request is launched on scope only after that call
                                        // returns.
                                        mainActivityViewModel.onEvent(
                                            MainActivityEvents.UpdateBottomSheetState(
                                                true
                                            )
                                        )
                                    }
                                }
                            ) {
                                navigator.navigate(
                                    CourseDetailsScreenDestination(
                                        model.id,
                                        model.org,
                                        model.isGateway
                                    )
                                )
                            }
                        }
                        Spacer(modifier = Modifier.padding(8.dp))
                    }
                    // This check sits inside the results block, so the append-loading footer never
                    // appears with search history.
                    if (paginatedCourses.loadState.append is LoadState.Loading) {
                        item {
                            appendLoadingItem()
                        }
                    }
                }
            }
        }
    }
}
