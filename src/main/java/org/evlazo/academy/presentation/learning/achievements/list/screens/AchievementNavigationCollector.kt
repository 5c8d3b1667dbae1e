/*
 * Reacts to achievements navigation effects collected from a flow. Only OpenVleScreen has an
 * effect: it launches a coroutine in the given scope that builds an AchievementVleLaunch and opens
 * the VLE. Every other navigation value is ignored.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class AchievementNavigationCollector(
    private val scope: CoroutineScope,
    private val viewModel: AchievementViewModel,
    private val navigator: DestinationsNavigator,
    private val mainActivityViewModel: MainActivityViewModel
) : FlowCollector<AchievementContract.Navigation> {

    override suspend fun emit(value: AchievementContract.Navigation) {
        when (value) {
            is AchievementContract.Navigation.OpenVleScreen -> {
                // Because the navigation runs in its own coroutine in scope, emit returns without
                // doing it inline.
                scope.launch {
                    AchievementVleLaunch(
                        viewModel = viewModel,
                        navigator = navigator,
                        mainActivityViewModel = mainActivityViewModel
                    ).launchVle()
                }
            }
            else -> Unit
        }
    }
}
