/*
 * Maps a course id, a discussion id and a membership flag to and from the route of the single team
 * discussion screen. All three values are required path segments with no defaults, so every caller
 * must supply them, and a route missing any of them does not match the template. argsFrom rebuilds
 * the typed args from a Bundle or a SavedStateHandle, using the same keys as the route template
 * and the argument list.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._navigation.TeamDiscussionScreenNavArgs
import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionScreen

object TeamDiscussionScreenDestination : TypedDestination<TeamDiscussionScreenNavArgs> {

    override fun invoke(navArgs: TeamDiscussionScreenNavArgs): Direction = with(navArgs) {
        // Positional call; the order courseId, discussionId, isMemberOfThisTopic must match both
        // the operator's parameters and the route segments.
        invoke(courseId, discussionId, isMemberOfThisTopic)
    }

    operator fun invoke(
        courseId: String,
        discussionId: String,
        isMemberOfThisTopic: Boolean,
    ): Direction {
        // With courseId "c1" and discussionId "d7", the route starts team_discussion_screen/c1/d7/
        // and ends with the serialized flag.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("discussionId", discussionId)}/${DestinationsBooleanNavType.serializeValue(isMemberOfThisTopic)}"
        )
    }

    override val baseRoute = "team_discussion_screen"

    override val route = "$baseRoute/{courseId}/{discussionId}/{isMemberOfThisTopic}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("discussionId") {
                type = DestinationsStringNavType
            },
            navArgument("isMemberOfThisTopic") {
                // Declared without a default, so the flag must be present in every route that
                // opens this screen.
                type = DestinationsBooleanNavType
            }
        )

    @Composable
    override fun DestinationScope<TeamDiscussionScreenNavArgs>.Content() {
        // Unlike the team detail destination, no back result is wired here; the screen receives
        // only the navigator.
        TeamDiscussionScreen(navigator = destinationsNavigator)
    }

    /**
     * Any absent value, including the Boolean, raises a RuntimeException rather than taking a
     * fallback.
     */
    override fun argsFrom(bundle: Bundle?): TeamDiscussionScreenNavArgs {
        return TeamDiscussionScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            discussionId = DestinationsStringNavType.safeGet(bundle, "discussionId")
                ?: throw RuntimeException("'discussionId' argument is mandatory, but was not present!"),
            isMemberOfThisTopic = DestinationsBooleanNavType.safeGet(bundle, "isMemberOfThisTopic")
                ?: throw RuntimeException("'isMemberOfThisTopic' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Mirrors the Bundle overload key for key, so the two must be changed together.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TeamDiscussionScreenNavArgs {
        return TeamDiscussionScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            discussionId = DestinationsStringNavType.get(savedStateHandle, "discussionId")
                ?: throw RuntimeException("'discussionId' argument is mandatory, but was not present!"),
            isMemberOfThisTopic = DestinationsBooleanNavType.get(savedStateHandle, "isMemberOfThisTopic")
                ?: throw RuntimeException("'isMemberOfThisTopic' argument is mandatory, but was not present!"),
        )
    }
}
