/*
 * Opens the VLE for the course detail currently held in the achievements view model state. It
 * navigates as an existing user, tagged as coming from the learning list, and hands the VLE an
 * exit handler that forwards events to the main activity.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.learning.navigateToVLE

internal class AchievementVleLaunch(
    private val viewModel: AchievementViewModel,
    private val navigator: DestinationsNavigator,
    private val mainActivityViewModel: MainActivityViewModel
) {
    fun launchVle() {
        // If no course detail is present in the state yet, nothing happens.
        val data = viewModel.state.value.courseDetail ?: return
        navigateToVLE(
            navigator = navigator,
            isNewUser = false,
            course = data,
            navRoutesIdentifier = NavRoutesIdentifier.MyLearningList,
            overlayEvent = AchievementVleNavExitHandler(mainActivityViewModel)
        )
    }
}
