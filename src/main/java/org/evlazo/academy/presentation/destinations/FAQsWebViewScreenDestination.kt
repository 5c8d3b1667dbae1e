/*
 * Binds a fixed route with no arguments to the FAQs web view and gives it a back navigator typed
 * to setting results, so it can pass a result back when closing.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.course.vle.FAQsWebViewScreen
import org.evlazo.academy.presentation.setting.SettingNavigationResult

object FAQsWebViewScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "f_a_qs_web_view_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The result type must match the one the opening screen listens for.
        FAQsWebViewScreen(
            resultNavigator = resultBackNavigator<SettingNavigationResult>()
        )
    }
}
