/*
 * Registers the discussion comments screen with the navigation library. Both arguments are path
 * segments, so neither has a default, and a route can only be built from a DiscussionResponseModel
 * and a course id. Reading the args back throws when either value is absent.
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
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._navigation.CourseDiscussionsCommentsNavArgs
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionsCommentsScreen
import org.evlazo.academy.presentation.navtype.discussionResponseModelNavType

object CourseDiscussionsCommentsScreenDestination : TypedDestination<CourseDiscussionsCommentsNavArgs> {

    override fun invoke(navArgs: CourseDiscussionsCommentsNavArgs): Direction = with(navArgs) {
        invoke(response, courseId)
    }

    /**
     * discussionResponseModelNavType turns the whole response model into one route segment, and
     * the serialized course id follows it.
     */
    operator fun invoke(
        response: DiscussionResponseModel,
        courseId: String,
    ): Direction {
        return Direction(
            route = "$baseRoute/${discussionResponseModelNavType.serializeValue(response)}/${DestinationsStringNavType.serializeValue("courseId", courseId)}"
        )
    }

    override val baseRoute = "course_discussions_comments_screen"

    /**
     * The segment order here, response then courseId, must match the builder above.
     */
    override val route = "$baseRoute/{response}/{courseId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("response") {
                // A custom nav type is needed because the response is a model, not a primitive.
                type = discussionResponseModelNavType
            },
            navArgument("courseId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<CourseDiscussionsCommentsNavArgs>.Content() {
        // Only the navigator is passed, and the arguments are not handed to the screen here.
        CourseDiscussionsCommentsScreen(navigator = destinationsNavigator)
    }

    /**
     * Rather than substituting a value, a missing argument throws a RuntimeException that names
     * it, checked response first, then courseId.
     */
    override fun argsFrom(bundle: Bundle?): CourseDiscussionsCommentsNavArgs {
        return CourseDiscussionsCommentsNavArgs(
            response = discussionResponseModelNavType.safeGet(bundle, "response")
                ?: throw RuntimeException("'response' argument is mandatory, but was not present!"),
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Mirrors the Bundle reader key for key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseDiscussionsCommentsNavArgs {
        return CourseDiscussionsCommentsNavArgs(
            response = discussionResponseModelNavType.get(savedStateHandle, "response")
                ?: throw RuntimeException("'response' argument is mandatory, but was not present!"),
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }
}
