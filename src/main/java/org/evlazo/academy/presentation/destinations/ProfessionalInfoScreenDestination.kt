/*
 * Declares the professional-info destination, which takes no arguments, and renders
 * ProfessionalInfoScreen with the activity view model and the navigator.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoScreen

object ProfessionalInfoScreenDestination : DirectionDestination {
    override val baseRoute: String = "professional_info_screen"
    /**
     * The route equals the base route because this destination takes no arguments.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // require fails if MainActivityViewModel is missing from the dependencies built for this
        // destination.
        ProfessionalInfoScreen(
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>(),
            navigator = destinationsNavigator
        )
    }
}
