/*
 * Routes to TeamCommentScreen with three mandatory path arguments: a courseId string, a membership
 * Boolean and a whole DiscussionResponseModel. The model is written to and read from its route
 * segment by discussionResponseModelNavType, the same object used in invoke, in arguments and in
 * both argsFrom overloads, so every conversion of that value goes through one nav type. Content
 * passes no argument to the screen, only the navigator.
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
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._navigation.TeamCommentScreenNavArgs
import org.evlazo.academy.presentation.navtype.discussionResponseModelNavType
import org.evlazo.academy.presentation.teams.comment.TeamCommentScreen

object TeamCommentScreenDestination : TypedDestination<TeamCommentScreenNavArgs> {

    override fun invoke(navArgs: TeamCommentScreenNavArgs): Direction = with(navArgs) {
        invoke(courseId, isMemberOfThisTopic, response)
    }

    /**
     * Segments go courseId, then the Boolean, then the serialized response, matching the
     * placeholders in route; a caller passing true for isMemberOfThisTopic gets "true" as the
     * middle segment.
     */
    operator fun invoke(
        courseId: String,
        isMemberOfThisTopic: Boolean,
        response: DiscussionResponseModel,
    ): Direction {
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsBooleanNavType.serializeValue(isMemberOfThisTopic)}/${discussionResponseModelNavType.serializeValue(response)}"
        )
    }

    override val baseRoute = "team_comment_screen"

    override val route = "$baseRoute/{courseId}/{isMemberOfThisTopic}/{response}"

    /**
     * Each argument's type here must be the one invoke used to serialize it; in particular,
     * response must stay discussionResponseModelNavType, or its segment could not be read back as
     * a DiscussionResponseModel.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("isMemberOfThisTopic") {
                type = DestinationsBooleanNavType
            },
            navArgument("response") {
                type = discussionResponseModelNavType
            }
        )

    @Composable
    override fun DestinationScope<TeamCommentScreenNavArgs>.Content() {
        TeamCommentScreen(navigator = destinationsNavigator)
    }

    /**
     * All three are mandatory; a null from any safeGet, including a response the nav type could
     * not provide, throws a RuntimeException naming that argument.
     */
    override fun argsFrom(bundle: Bundle?): TeamCommentScreenNavArgs {
        return TeamCommentScreenNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            isMemberOfThisTopic = DestinationsBooleanNavType.safeGet(bundle, "isMemberOfThisTopic")
                ?: throw RuntimeException("'isMemberOfThisTopic' argument is mandatory, but was not present!"),
            response = discussionResponseModelNavType.safeGet(bundle, "response")
                ?: throw RuntimeException("'response' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Mirrors the Bundle overload with the SavedStateHandle a ViewModel is given; the keys must
     * match route and arguments exactly.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): TeamCommentScreenNavArgs {
        return TeamCommentScreenNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            isMemberOfThisTopic = DestinationsBooleanNavType.get(savedStateHandle, "isMemberOfThisTopic")
                ?: throw RuntimeException("'isMemberOfThisTopic' argument is mandatory, but was not present!"),
            response = discussionResponseModelNavType.get(savedStateHandle, "response")
                ?: throw RuntimeException("'response' argument is mandatory, but was not present!"),
        )
    }
}
