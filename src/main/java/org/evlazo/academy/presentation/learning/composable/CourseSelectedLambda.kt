/*
 * Handles a course-card click by either asking the My Learning view model to load that course's
 * details or opening the course details screen, depending on which course stage the list is
 * showing.
 */
package org.evlazo.academy.presentation.learning.composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._common.data.CourseStages
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.learning.MyLearningContract
import org.evlazo.academy.presentation.learning.MyLearningViewModel

/**
 * Click handler for a course card, taking the course id, org and whether the course is a gateway
 * course.
 */
class CourseSelectedLambda(
    private val viewModel: MyLearningViewModel,
    private val navigator: DestinationsNavigator,
    private val mainActivityViewModel: MainActivityViewModel
) : (String, String, Boolean) -> Unit {
    override fun invoke(courseId: String, org: String, isGateway: Boolean) {

        // The branch is read from the view model's state at click time, so one instance acts
        // differently as the screen type changes.
        when (viewModel.state.typeOfScreen) {
            CourseStages.IN_PROGRESS -> {
                // Only the course id is sent here; org and isGateway are not used on this path.
                viewModel.onEvent(MyLearningContract.Event.GetCourseDetails(courseId))
            }

            else -> {
                // The exit route is set before navigating, so it is already recorded when the
                // details screen opens.
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.MyLearningList))
                navigator.navigate(CourseDetailsScreenDestination(courseId, org, isGateway))
            }
        }
    }
}
