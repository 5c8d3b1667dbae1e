/*
 * Declares the dashboard as a navigation destination without arguments that can also be opened
 * from a fixed web deep link. Its content takes the MainActivityViewModel from the dependency
 * container and registers to receive results returned from the course reader. It passes both, with
 * the forward navigator, into HomeScreen.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.dashboard.HomeScreen

object HomeScreenDestination : DirectionDestination {

    /**
     * Lets callers write HomeScreenDestination() to get a Direction to this screen.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "home_screen"

    /**
     * With no arguments there are no placeholders, so the route is the base route, and the deep
     * link below opens this same route.
     */
    override val route = baseRoute

    /**
     * The getter builds a new list on every read. The link is matched by URI pattern.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "https://learning.example/dashboard"
            }
        )

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val container = buildDependencies()
        val model = container.require<MainActivityViewModel>()
        // Receives the CourseNavigationResult that CourseReaderScreenDestination sends back.
        val recipient = resultRecipient<CourseReaderScreenDestination, CourseNavigationResult>()
        HomeScreen(
            navigator = destinationsNavigator,
            mainActivityViewModel = model,
            updateList = recipient
        )
    }
}
