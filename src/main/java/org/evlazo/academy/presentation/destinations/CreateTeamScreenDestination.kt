/*
 * Routes to the team creation screen with one mandatory courseId path segment, built by invoke and
 * read back by the two argsFrom overloads into CreateTeamScreenNavArgs. Content does not pass
 * courseId to CreateTeamScreen; it wires the screen to receive String results from
 * CreateTeamOptionSelectionScreenDestination and to send a String result back to its own caller.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._navigation.CreateTeamScreenNavArgs
import org.evlazo.academy.presentation.teams.create_team.CreateTeamScreen

object CreateTeamScreenDestination : TypedDestination<CreateTeamScreenNavArgs> {

    override fun invoke(navArgs: CreateTeamScreenNavArgs): Direction = with(navArgs) {
        invoke(courseId)
    }

    /**
     * The courseId is serialized before it becomes the single segment after baseRoute, matching
     * the "{courseId}" placeholder.
     */
    operator fun invoke(
        courseId: String,
    ): Direction {
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}"
        )
    }

    override val baseRoute = "create_team_screen"

    override val route = "$baseRoute/{courseId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<CreateTeamScreenNavArgs>.Content() {
        // courseId is not a parameter of the screen, so code that needs it has to obtain it from
        // the navigation arguments, for example through argsFrom.
        CreateTeamScreen(
            navigator = destinationsNavigator,
            resultRecipient = resultRecipient<CreateTeamOptionSelectionScreenDestination, String>(),
            resultNavigator = resultBackNavigator<String>()
        )
    }

    /**
     * courseId has no default; a Bundle without it throws instead of producing an empty id.
     */
    override fun argsFrom(bundle: Bundle?): CreateTeamScreenNavArgs {
        return CreateTeamScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CreateTeamScreenNavArgs {
        return CreateTeamScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }
}
