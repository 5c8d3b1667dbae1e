/*
 * Registers the discussion topics list screen for one course with the navigation library. The
 * course id is the only path segment and has no default. Both argsFrom readers throw
 * RuntimeException when it is missing.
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
import org.evlazo.academy.presentation._navigation.CourseDiscussionsTopicsNavArgs
import org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsTopicsScreen

object CourseDiscussionsTopicsScreenDestination : TypedDestination<CourseDiscussionsTopicsNavArgs> {

    override fun invoke(navArgs: CourseDiscussionsTopicsNavArgs): Direction = with(navArgs) {
        invoke(courseId)
    }

    operator fun invoke(
        courseId: String,
    ): Direction {
        // For courseId c1 this yields course_discussions_topics_screen/c1.
        return Direction(
            route = "$baseRoute/${DestinationsStringNavType.serializeValue("courseId", courseId)}"
        )
    }

    override val baseRoute = "course_discussions_topics_screen"

    /**
     * The route has exactly one placeholder, matching the single navArgument below.
     */
    override val route = "$baseRoute/{courseId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") {
                type = DestinationsStringNavType
            }
        )

    @Composable
    override fun DestinationScope<CourseDiscussionsTopicsNavArgs>.Content() {
        // The screen receives only the navigator, and the course id is not passed here.
        CourseDiscussionsTopicsScreen(navigator = destinationsNavigator)
    }

    /**
     * A null bundle or an absent key throws rather than falling back to a default.
     */
    override fun argsFrom(bundle: Bundle?): CourseDiscussionsTopicsNavArgs {
        return CourseDiscussionsTopicsNavArgs(
            courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }

    /**
     * Same rule when restoring from saved state.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseDiscussionsTopicsNavArgs {
        return CourseDiscussionsTopicsNavArgs(
            courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
                ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        )
    }
}
