/*
 * Builds the enrolled-courses section of the My Learning list by handing fixed inputs and three
 * callbacks to EnrolledCourses. The callbacks route user actions. View-all picks its screen by
 * connectivity. A long press opens the main activity's bottom sheet for that course. Opening a
 * course records the exit route, then asks the view model for details. Connectivity, the download
 * flag, the count and the course list are fixed at construction, while the loading flag and
 * offline courses are read each time Content runs.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.core.designsystem.compoment.constants.LongPressType
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.MyLearningListScreenDestination
import org.evlazo.academy.presentation.destinations.MyOfflineCourseScreenDestination

internal class EnrolledCoursesItem(
  private val isNetworkConnected: Boolean,
  private val isDownloadEnabled: Boolean,
  private val courseCount: Int,
  private val courses: List<CourseModel>,
  private val viewModel: MyLearningViewModel,
  private val navigator: DestinationsNavigator,
  private val courseLoading: State<Boolean>,
  private val mainActivityViewModel: MainActivityViewModel
) {
  @Composable
  fun LazyItemScope.Content() {
    // A long press marks the course as downloaded when its id matches any saved offline course. It
    // offers unenrolling only at exactly 0.0 progress, so a course at 0.5 gets no unenroll view.
    // The course event is sent before the sheet is shown, and then the view model is told which
    // tab list the selection came from.
    EnrolledCourses(
      courseLoadState = courseLoading.value,
      isNetworkConnected = isNetworkConnected,
      isDownloadEnabled = isDownloadEnabled,
      courseCount = courseCount,
      inProgressCourses = courses,
      savedOfflineCourses = viewModel.state.offlineCourse,
      onViewAll = {
        // Offline, only the saved courses can be listed
        if (isNetworkConnected)
          navigator.navigate(
            MyLearningListScreenDestination(
              type = "IN_PROGRESS",
              count = courseCount
            )
          ) else {
          // Offline, the type and count are dropped because this destination is used without
          // arguments.
          navigator.navigate(MyOfflineCourseScreenDestination)
        }
      },
      onLongPress = {
        val isSaved = viewModel.state.offlineCourse
          .map { it.id }
          .contains(it.id)
        val event = MainActivityEvents.OnCourseLongPress(
          courseModel = it,
          isMyLearningCourse = true,
          isShowUnEnrollView = it.metrics.progressPercentage == 0.0,
          isDownloadCourse = isSaved
        )
        mainActivityViewModel.onEvent(event)
        mainActivityViewModel.onEvent(
          event = MainActivityEvents.UpdateBottomSheetState(
            shouldShowBottomSheet = true
          )
        )
        viewModel.onEvent(
          MyLearningContract.Event.GetSelectedCourseModel(LongPressType.MyLearningTab.InProgressCourses)
        )
      },
      onNavigationAndFetchDetails = { courseId ->
        mainActivityViewModel.onEvent(
          MainActivityEvents.SetExitRoute(NavRoutesIdentifier.MyLearning)
        )
        viewModel.onEvent(MyLearningContract.Event.GetCourseDetails(courseId))
      }
    )
  }
}
