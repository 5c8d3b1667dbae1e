/*
 * Registers the terms-and-conditions web view as a navigation destination without arguments and
 * gives the screen a result back navigator, so it can send SettingNavigationResult values back
 * when it closes.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._common.TermsAndConditionsWebViewScreen
import org.evlazo.academy.presentation.setting.SettingNavigationResult

object TermsAndConditionsWebViewScreenDestination : DirectionDestination {
    override val route = "terms_and_conditions_web_view_screen"
    /**
     * Because this is taken from route, the two values cannot differ, and no argument placeholders
     * are needed.
     */
    override val baseRoute = route

    /**
     * Invoking the object returns the object itself as the Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Results sent back must be SettingNavigationResult.
        val resultBackNavigator: ResultBackNavigator<SettingNavigationResult> =
            resultBackNavigator()
        TermsAndConditionsWebViewScreen(resultBackNavigator)
    }
}
