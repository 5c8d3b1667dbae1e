/*
 * Declares the general information settings screen as a navigation destination without arguments.
 * The screen gets a MainActivityViewModel from the dependency container and a navigator that
 * returns a SettingNavigationResult to the previous destination.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.setting.SettingNavigationResult
import org.evlazo.academy.presentation.setting.general_information.GeneralInformationScreen

object GeneralInformationScreenDestination : DirectionDestination {

    /**
     * Returning the object itself lets callers write GeneralInformationScreenDestination() to get
     * the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "general_information_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()
        GeneralInformationScreen(
            navigator = resultBackNavigator<SettingNavigationResult>(),
            mainViewModel = container.require<MainActivityViewModel>()
        )
    }
}
