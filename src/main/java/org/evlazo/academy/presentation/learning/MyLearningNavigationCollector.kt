/*
 * Turns navigation events from the learning view model into screen changes. Each OpenVleScreen
 * event opens the VLE with the NavRoutesIdentifier.MyLearning route identifier, and events raised
 * during that navigation are forwarded to the main activity view model.
 */
package org.evlazo.academy.presentation.learning

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier

internal class MyLearningNavigationCollector(
    private val navigator: DestinationsNavigator,
    private val viewModel: MyLearningViewModel,
    private val mainActivityViewModel: MainActivityViewModel,
) : FlowCollector<MyLearningContract.Navigation> {

    override suspend fun emit(value: MyLearningContract.Navigation) {
        when (value) {
            is MyLearningContract.Navigation.OpenVleScreen -> {
                // State is read when the event is collected, not when it was emitted, so it
                // reflects the latest view model state.
                val isNewUser = viewModel.state.isVleNewUser
                // A null course throws here, so the course must be set in state before
                // OpenVleScreen is emitted.
                val course = viewModel.state.course!!
                navigateToVLE(
                    navigator,
                    isNewUser,
                    course,
                    NavRoutesIdentifier.MyLearning,
                ) {
                    mainActivityViewModel.onEvent(it)
                }
            }
        }
    }
}
