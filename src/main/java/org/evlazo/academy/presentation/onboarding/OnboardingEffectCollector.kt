/*
 * Turns onboarding effects collected from a flow into UI actions. The two navigation effects open
 * the home or walkthrough destination with launchSingleTop, so a repeated effect does not stack
 * another copy on top. GetCountry opens the country bottom sheet instead. The sheet type and sheet
 * state are shared with the screen, so this collector decides both what the sheet shows and when
 * it opens.
 */
package org.evlazo.academy.presentation.onboarding

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

@OptIn(ExperimentalMaterialApi::class)
internal class OnboardingEffectCollector(
    private val navigator: DestinationsNavigator,
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<OnboardingBottomSheetType>,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : FlowCollector<OnboardingContract.Effect> {
    override suspend fun emit(value: OnboardingContract.Effect) {
        when (value) {
            is OnboardingContract.Effect.Navigation.ToDashboard ->
                navigator.navigate(HomeScreenDestination) { launchSingleTop = true }
            is OnboardingContract.Effect.Navigation.ToWelcome ->
                navigator.navigate(WalkThroughIntroScreenDestination) { launchSingleTop = true }
            is OnboardingContract.Effect.SideEffect.GetCountry ->
                scope.launch {
                    bottomSheetType.value = OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
                    onboardingBottomSheetState.show()
                }
        }
    }
}
