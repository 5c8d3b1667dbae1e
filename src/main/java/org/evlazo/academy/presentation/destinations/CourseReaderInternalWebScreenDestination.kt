/*
 * Maps a single url string onto a navigation route and back: invoke writes it as the one path
 * segment after baseRoute, route and arguments declare that segment to the navigation graph as a
 * string, and both argsFrom overloads read it back under the same "url" key before Content hands
 * it to CourseReaderInternalWebScreen.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.course.vle.internal.CourseReaderInternalWebScreen

object CourseReaderInternalWebScreenDestination :
    TypedDestination<CourseReaderInternalWebScreenDestination.NavArgs> {

    data class NavArgs(val url: String)

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(url)
    }

    /**
     * Because the url becomes a path segment, it goes through serializeValue instead of being
     * appended raw; the key passed there matches the "{url}" placeholder in route.
     */
    operator fun invoke(
        url: String
    ): Direction = Direction(
        baseRoute +
            "/${DestinationsStringNavType.serializeValue("url", url)}"
    )

    override val baseRoute = "course_reader_internal_web_screen"

    override val route = "$baseRoute/{url}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") { type = DestinationsStringNavType }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        CourseReaderInternalWebScreen(
            url = navArgs.url,
            navigator = destinationsNavigator
        )
    }

    /**
     * The url has no default, so a null from safeGet throws instead of opening the screen with no
     * address.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        url = DestinationsStringNavType.safeGet(bundle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        url = DestinationsStringNavType.get(savedStateHandle, "url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
    )
}
