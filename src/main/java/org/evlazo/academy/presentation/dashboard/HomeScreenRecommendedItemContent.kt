package org.evlazo.academy.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination

@JvmInline
internal value class HomeScreenRecommendedItemContent(
    val mainActivityViewModel: MainActivityViewModel,
    val viewModel: HomeViewModel,
    val navigator: DestinationsNavigator
) :
    @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Events from the section are forwarded unchanged. Opening course details records Home as
        // the exit route before navigating. A long press first sends the selected course with the
        // certificate option visible, then asks for the bottom sheet to open, both through the
        // main activity view model.
        DashboardRecommendedSection(
            isTopBarVisible = mainActivityViewModel.hasOverlayState.value.isVisible,
            onSeeAllVisible = { event ->
                mainActivityViewModel.onEvent(event)
            },
            isLoading = viewModel.state.isRecommendedCoursesLoading,
            courses = viewModel.state.recommendedCourses,
            navigateToCourseDetails = { courseId, org, isSelfEnrolled ->
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.Home))
                navigator.navigate(
                    CourseDetailsScreenDestination(
                        courseId = courseId,
                        organizationCode = org,
                        isSelfEnrolled = isSelfEnrolled
                    )
                )
            },
            onLongPress = { selectedCourseModelItem ->
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.OnCourseLongPress(
                        course = selectedCourseModelItem,
                        isViewCertificateVisible = true
                    )
                )
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.UpdateBottomSheetState(
                        shouldOpenBottomSheet = true
                    )
                )
            }
        )
    }
}
