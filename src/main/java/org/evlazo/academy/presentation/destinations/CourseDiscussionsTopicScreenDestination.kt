/*
 * Registers CourseDiscussionsTopicScreen with the navigation library, using
 * CourseDiscussionsPostsNavArgs for its course id, topic id and topic name. All three travel as
 * path segments without defaults. Every value is therefore required to build a route, and each
 * argsFrom reader throws when one is absent.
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
import org.evlazo.academy.presentation._navigation.CourseDiscussionsPostsNavArgs
import org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsTopicScreen

object CourseDiscussionsTopicScreenDestination : TypedDestination<CourseDiscussionsPostsNavArgs> {

    /**
     * The args type and the screen carry different names, and this object is what pairs them.
     */
    override fun invoke(navArgs: CourseDiscussionsPostsNavArgs): Direction = with(navArgs) {
        invoke(courseId, topicId, topicName)
    }

    operator fun invoke(
        courseId: String,
        topicId: String,
        topicName: String,
    ): Direction {
        // For courseId c1, topicId t2 and topicName Help, the route is
        // course_discussions_topic_screen/c1/t2/Help.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}/${DestinationsStringNavType.serializeValue("topicId", topicId)}/${DestinationsStringNavType.serializeValue("topicName", topicName)}"
        )
    }

    override val baseRoute = "course_discussions_topic_screen"

    /**
     * The placeholders follow the builder's segment order. If the two drifted apart, topic id and
     * name would land in the wrong arguments.
     */
    override val route = "$baseRoute/{courseId}/{topicId}/{topicName}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            },
            navArgument("topicId") {
                type = DestinationsStringNavType
            },
            navArgument("topicName") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<CourseDiscussionsPostsNavArgs>.Content() {
        // The screen gets only the navigator, and the arguments are not passed to it here.
        CourseDiscussionsTopicScreen(navigator = destinationsNavigator)
    }

    /**
     * Each missing key throws a RuntimeException naming that key. Keys are checked in the order
     * courseId, topicId, topicName, so only the first missing one is reported.
     */
    override fun argsFrom(bundle: Bundle?): CourseDiscussionsPostsNavArgs {
        return CourseDiscussionsPostsNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.safeGet(bundle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.safeGet(bundle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Same checks as the Bundle reader, reading from saved state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseDiscussionsPostsNavArgs {
        return CourseDiscussionsPostsNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
            topicId = DestinationsStringNavType.get(savedStateHandle, "topicId")
                ?: throw RuntimeException("'topicId' argument is mandatory, but was not present!"),
            topicName = DestinationsStringNavType.get(savedStateHandle, "topicName")
                ?: throw RuntimeException("'topicName' argument is mandatory, but was not present!"),
        )
    }
}
