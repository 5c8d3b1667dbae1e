/*
 * Collects sign-up side effects and turns each one into navigation away from the start-learning
 * screen. The dashboard effect goes to the home destination. The onboarding effect first sends
 * SetAppFirstLaunchMainActivity to the main view model and then goes to onboarding. Both routes
 * remove the start-learning screen from the back stack.
 */
package org.evlazo.academy.presentation.signup

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.FlowCollector
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.OnboardingScreenDestination
import org.evlazo.academy.presentation.destinations.StartLearningScreenDestination

internal class StartLearningSideEffectCollector(
    val navigator: DestinationsNavigator,
    private val mainActivityViewModel: MainActivityViewModel,
) : FlowCollector<SignUpContract.SideEffect> {
    override suspend fun emit(value: SignUpContract.SideEffect) {
        when (value) {
            is SignUpContract.SideEffect.NavigateToDashboard -> {
                navigator.navigate(HomeScreenDestination) {
                    // inclusive = true also pops the start-learning entry itself, so Back cannot
                    // return to it.
                    popUpTo(StartLearningScreenDestination.route) { inclusive = true }
                }
            }

            is SignUpContract.SideEffect.NavigateToOnBoard -> {
                // The event is sent before navigate is called, so the view model gets it while
                // this screen is still current.
                mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetAppFirstLaunchMainActivity)
                navigator.navigate(OnboardingScreenDestination) {
                    popUpTo(StartLearningScreenDestination.route) { inclusive = true }
                }
            }
        }
    }
}
