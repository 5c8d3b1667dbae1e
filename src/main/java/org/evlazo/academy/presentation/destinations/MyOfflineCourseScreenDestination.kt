/*
 * Declares the offline-course destination, which takes no arguments. Its content renders
 * MyOfflineCourseScreen with the view model taken from the navigation dependencies and with this
 * destination's navigator.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.learning.offline.MyOfflineCourseScreen

object MyOfflineCourseScreenDestination : DirectionDestination {
    override val baseRoute: String = "my_offline_course_screen"
    override val route: String = baseRoute

    /**
     * Lets callers navigate with MyOfflineCourseScreenDestination() used as a Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // require fails during composition if no MainActivityViewModel was added to the
        // dependencies for this destination.
        MyOfflineCourseScreen(
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>(),
            navigator = destinationsNavigator
        )
    }
}
