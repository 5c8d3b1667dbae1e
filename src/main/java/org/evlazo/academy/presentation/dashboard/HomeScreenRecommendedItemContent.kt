/*
 * Renders the dashboard's recommended-courses section inside a lazy-list item. The loading flag
 * and course list come from HomeViewModel, and overlay visibility comes from
 * MainActivityViewModel. Taps, long presses and walk-through events all become
 * MainActivityViewModel events, and a tap also navigates to course details through the navigator.
 */
package org.evlazo.academy.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

internal class HomeScreenRecommendedItemContent(
    val mainActivityViewModel: MainActivityViewModel,
    val viewModel: HomeViewModel,
    val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DashboardRecommendedSection(
            isOverlayVisible = mainActivityViewModel.hasOverlayState.value.isVisible,
            walkThroughEvent = { event ->
                mainActivityViewModel.onEvent(event)
            },
            isRecommendedCoursesLoading = viewModel.state.isRecommendedCoursesLoading,
            recommendedCourses = viewModel.state.recommendedCourses,
            onCourseSelected = { courseId, org, isGateway ->
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.Home))
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseId = courseId,
                        org = org,
                        isGateway = isGateway
                    )
                )
            },
            onCourseLongPress = { selectedCourseModelItem ->
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.OnCourseLongPress(
                        courseModel = selectedCourseModelItem,
                        isShowEnrollView = true
                    )
                )
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.UpdateBottomSheetState(
                        shouldShowBottomSheet = true
                    )
                )
            }
        )
    }
}
