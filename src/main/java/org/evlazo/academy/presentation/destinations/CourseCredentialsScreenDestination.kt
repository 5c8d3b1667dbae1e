/*
 * Describes the course credentials screen to the navigation library: how to build its route, which
 * arguments it accepts and how to read them back. Both arguments are optional query parameters, so
 * the screen still opens when they are missing. In that case id is an empty string and fromVLE is
 * false.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.CourseCredentialsScreenNavArgs
import org.evlazo.academy.presentation.course.credentials.CourseCredentialsScreen

object CourseCredentialsScreenDestination : TypedDestination<CourseCredentialsScreenNavArgs> {

    override fun invoke(navArgs: CourseCredentialsScreenNavArgs): Direction = with(navArgs) {
        invoke(id, fromVLE)
    }

    /**
     * Builds the concrete route. For example, id c7 and fromVLE true give
     * course_credentials_screen?id=c7&fromVLE=true.
     */
    operator fun invoke(
        id: String = "",
        fromVLE: Boolean = false
    ): Direction = Direction(
        baseRoute +
            "?id=${DestinationsStringNavType.serializeValue("id", id)}" +
            "&fromVLE=${DestinationsBooleanNavType.serializeValue(fromVLE)}"
    )

    override val baseRoute = "course_credentials_screen"

    /**
     * The placeholder names must match the navArgument names and the keys read in argsFrom.
     */
    override val route = "$baseRoute?id={id}&fromVLE={fromVLE}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("id") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("fromVLE") { type = DestinationsBooleanNavType; defaultValue = false }
        )

    @Composable
    override fun DestinationScope<CourseCredentialsScreenNavArgs>.Content() {
        // Content passes no arguments to the screen, only the navigator and the
        // MainActivityViewModel taken from the dependency container. require fails if that view
        // model was not provided.
        CourseCredentialsScreen(
            navigator = destinationsNavigator,
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>()
        )
    }

    /**
     * A missing value, or a null bundle, falls back to the same defaults the arguments list
     * declares, and the SavedStateHandle reader below follows the same rule.
     */
    override fun argsFrom(bundle: Bundle?): CourseCredentialsScreenNavArgs = CourseCredentialsScreenNavArgs(
        id = DestinationsStringNavType.safeGet(bundle, "id") ?: "",
        fromVLE = DestinationsBooleanNavType.safeGet(bundle, "fromVLE") ?: false
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseCredentialsScreenNavArgs = CourseCredentialsScreenNavArgs(
        id = DestinationsStringNavType.get(savedStateHandle, "id") ?: "",
        fromVLE = DestinationsBooleanNavType.get(savedStateHandle, "fromVLE") ?: false
    )
}
