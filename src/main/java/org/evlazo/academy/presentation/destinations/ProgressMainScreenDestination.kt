/*
 * Routes to ProgressMainScreen with two optional query arguments, courseId and unitId, that
 * default to empty strings in invoke, in the arguments list and in the argsFrom fallbacks. The
 * screen gets neither value directly and only receives a result navigator. The SequenceUnitId it
 * sends back is consumed by CourseReaderScreenDestination through its updateProgressUnit
 * recipient.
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
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._navigation.ProgressScreenNavArgs
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.progress.ProgressMainScreen

object ProgressMainScreenDestination : TypedDestination<ProgressScreenNavArgs> {

    override fun invoke(navArgs: ProgressScreenNavArgs): Direction = with(navArgs) {
        invoke(courseId, unitId)
    }

    /**
     * Both values are query arguments, so invoke can be called with neither of them and the route
     * still matches the template in route.
     */
    operator fun invoke(
        courseId: String = "",
        unitId: String = ""
    ): Direction = Direction(
        baseRoute +
            "?courseId=${DestinationsStringNavType.serializeValue("courseId", courseId)}" +
            "&unitId=${DestinationsStringNavType.serializeValue("unitId", unitId)}"
    )

    override val baseRoute = "progress_main_screen"

    override val route = "$baseRoute?courseId={courseId}&unitId={unitId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("unitId") { type = DestinationsStringNavType; defaultValue = "" }
        )

    @Composable
    override fun DestinationScope<ProgressScreenNavArgs>.Content() {
        ProgressMainScreen(
            resultNavigator = resultBackNavigator<SequenceUnitId>()
        )
    }

    /**
     * A missing value becomes an empty string instead of an error, consistent with the declared
     * defaults.
     */
    override fun argsFrom(bundle: Bundle?): ProgressScreenNavArgs = ProgressScreenNavArgs(
        courseId = DestinationsStringNavType.safeGet(bundle, "courseId") ?: "",
        unitId = DestinationsStringNavType.safeGet(bundle, "unitId") ?: ""
    )

    /**
     * Applies the same empty-string fallbacks when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ProgressScreenNavArgs = ProgressScreenNavArgs(
        courseId = DestinationsStringNavType.get(savedStateHandle, "courseId") ?: "",
        unitId = DestinationsStringNavType.get(savedStateHandle, "unitId") ?: ""
    )
}
