/*
 * Defines an argument-free destination for the achievements screen. Content passes the screen both
 * the shared main activity view model and the navigator.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementScreen

/**
 * Achievements Screen
 * */
object AchievementScreenDestination : DirectionDestination {
    override val route: String = "achievement_screen"
    override val baseRoute = route

    /**
     * No arguments are needed, so the object itself serves as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The view model is taken from the destination's dependency container, so it must be
        // registered there before this screen is shown.
        val mainActivityViewModel = buildDependencies().require<MainActivityViewModel>(false)
            AchievementScreen(
                mainActivityViewModel = mainActivityViewModel,
                navigator = destinationsNavigator
            )
    }
}
