/*
 * Collects My Learning navigation events and opens the VLE screen for the view model's current
 * course when one asks for it; any other navigation value is ignored.
 */
package org.evlazo.academy.presentation.learning.composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.learning.MyLearningContract
import org.evlazo.academy.presentation.learning.MyLearningViewModel
import org.evlazo.academy.presentation.learning.navigateToVLE

class NavigationCollector(
    private val scope: CoroutineScope,
    private val navigator: DestinationsNavigator,
    private val viewModel: MyLearningViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : FlowCollector<MyLearningContract.Navigation> {
    override suspend fun emit(it: MyLearningContract.Navigation) {
        if (it is MyLearningContract.Navigation.OpenVleScreen) {
            // Navigation runs in a new coroutine on the given scope, so emit returns without
            // waiting for it.
            scope.launch {
                val isVleNewUser = viewModel.state.isVleNewUser
                // State is read when the coroutine runs, not when the event was emitted; a null
                // course at that moment throws a NullPointerException.
                val course = viewModel.state.course!!
                navigateToVLE(
                    navigator,
                    isVleNewUser,
                    course,
                    NavRoutesIdentifier.MyLearningList,
                    mainActivityViewModel::onEvent
                )
            }
        }
    }
}
