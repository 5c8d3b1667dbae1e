/*
 * Collects the offline downloads screen's navigation events and turns each OpenVleScreen into a
 * navigateToVLE call launched in the given scope. The collector holds no state of its own: it
 * reads the user profile from the view model's state at the moment each event arrives and hands
 * MainActivityViewModel::onEvent on as the event sink.
 */
package org.evlazo.academy.presentation.learning.offline

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.learning.navigateToVLE

/**
 * Opens the course that the downloads screen loaded, with the downloads list as exit route.
 */
internal class MyOfflineCourseEventCollector(
    private val scope: CoroutineScope,
    private val navigator: DestinationsNavigator,
    private val viewModel: MyLearningOfflineViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : FlowCollector<MyLearningOfflineContract.Navigation> {
    /**
     * Returns as soon as the navigation coroutine is launched; it does not wait for navigation to
     * finish.
     */
    override suspend fun emit(value: MyLearningOfflineContract.Navigation) {
        when (value) {
            is MyLearningOfflineContract.Navigation.OpenVleScreen -> scope.launch {
                // The new-user flag is true only when a profile is loaded and its isVleNewUser is
                // true; a null profile counts as false.
                navigateToVLE(
                    navigator,
                    viewModel.state.userProfile?.isVleNewUser == true,
                    value.course,
                    NavRoutesIdentifier.MyOfflineCourseList,
                    mainActivityViewModel::onEvent
                )
            }
        }
    }
}
