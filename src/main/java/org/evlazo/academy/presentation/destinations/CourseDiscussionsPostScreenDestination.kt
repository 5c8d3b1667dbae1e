/*
 * Registers the discussion post screen with the navigation library, keyed by course id, post id
 * and topic name. All three are path segments with no defaults. The builder therefore needs every
 * value, and both argsFrom readers throw RuntimeException when one is absent.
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
import org.evlazo.academy.presentation._navigation.CourseDiscussionsPostNavArgs
import org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostScreen

object CourseDiscussionsPostScreenDestination : TypedDestination<CourseDiscussionsPostNavArgs> {

    override fun invoke(navArgs: CourseDiscussionsPostNavArgs): Direction = with(navArgs) {
        invoke(courseId, postId, topicName)
    }

    operator fun invoke(
        courseId: String,
        postId: String,
        topicName: String,
    ): Direction {
        // Builds baseRoute/courseId/postId/topicName. For example, c1, p9 and General give
        // course_discussions_post_screen/c1/p9/General.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("postId", postId)}/${DestinationsStringNavType.serializeValue("topicName", topicName)}"
        )
    }

    override val baseRoute = "course_discussions_post_screen"

    /**
     * The placeholders appear in the same order as the builder writes the segments. Swapping
     * either side would hand values to the wrong arguments.
     */
    override val route = "$baseRoute/{courseId}/{postId}/{topicName}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("postId") {
                type = DestinationsStringNavType
            },
            navArgument("topicName") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<CourseDiscussionsPostNavArgs>.Content() {
        // The screen gets only the navigator, and the arguments are not passed to it here.
        CourseDiscussionsPostScreen(navigator = destinationsNavigator)
    }

    /**
     * Each missing key throws a RuntimeException naming that key. Keys are checked in the order
     * courseId, postId, topicName, so only the first missing one is reported.
     */
    override fun argsFrom(bundle: Bundle?): CourseDiscussionsPostNavArgs {
        return CourseDiscussionsPostNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            postId = DestinationsStringNavType.safeGet(bundle, "postId")
                ?: throw RuntimeException("'postId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.safeGet(bundle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Same checks as the Bundle reader, reading from saved state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseDiscussionsPostNavArgs {
        return CourseDiscussionsPostNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            postId = DestinationsStringNavType.get(savedStateHandle, "postId")
                ?: throw RuntimeException("'postId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.get(savedStateHandle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
        )
    }
}
