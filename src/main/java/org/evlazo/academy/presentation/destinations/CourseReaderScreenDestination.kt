/*
 * Builds and parses the route for the course reader, which carries four path arguments: courseId,
 * sequenceId, a CourseStatus enum and unitId. invoke serializes them in the same order as the
 * placeholders in route, arguments gives the navigation graph their types, and the two argsFrom
 * overloads read them back from a Bundle or a SavedStateHandle, throwing when any is absent.
 * Content wires the reader into result passing: it sends a CourseNavigationResult back to its
 * caller and listens for SequenceUnitId results from the modules list, about and progress
 * destinations.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.CourseReaderScreenNavArgs
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.vle.CourseReaderScreen

object CourseReaderScreenDestination : TypedDestination<CourseReaderScreenNavArgs> {

    /**
     * One enum nav type instance is shared by invoke, arguments and both argsFrom overloads, so
     * the status is written and read with the same serializer.
     */
    private val courseStatusNavType = DestinationsEnumNavType(CourseStatus::class.java)

    override fun invoke(navArgs: CourseReaderScreenNavArgs): Direction = with(navArgs) {
        invoke(courseId, sequenceId, courseStatus, unitId)
    }

    /**
     * Segment order must follow the route template; for example courseId "c1", sequenceId "s2" and
     * unitId "u3" give "course_reader_screen/c1/s2/<serialized status>/u3", and swapping two of
     * these lines would make the reader receive sequenceId as courseId.
     */
    operator fun invoke(
        courseId: String,
        sequenceId: String,
        courseStatus: CourseStatus,
        unitId: String
    ): Direction = Direction(
        baseRoute +
            "/${DestinationsStringNavType.serializeValue("courseId", courseId)}" +
            "/${DestinationsStringNavType.serializeValue("sequenceId", sequenceId)}" +
            "/${courseStatusNavType.serializeValue(courseStatus)}" +
            "/${DestinationsStringNavType.serializeValue("unitId", unitId)}"
    )

    override val baseRoute = "course_reader_screen"

    override val route = "$baseRoute/{courseId}/{sequenceId}/{courseStatus}/{unitId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") { type = DestinationsStringNavType },
            navArgument("sequenceId") { type = DestinationsStringNavType },
            navArgument("courseStatus") { type = courseStatusNavType },
            navArgument("unitId") { type = DestinationsStringNavType }
        )

    @Composable
    override fun DestinationScope<CourseReaderScreenNavArgs>.Content() {
        // MyLearningListScreenDestination receives the CourseNavigationResult sent through
        // resultNavigator, and ProgressMainScreenDestination sends the SequenceUnitId read by
        // updateProgressUnit; require expects a MainActivityViewModel among the dependencies built
        // for this destination.
        CourseReaderScreen(
            resultNavigator = resultBackNavigator<CourseNavigationResult>(),
            navigator = destinationsNavigator,
            updateCourseUnit = resultRecipient<VleModulesListScreenDestination, SequenceUnitId>(),
            updateUnit = resultRecipient<VleAboutScreenDestination, SequenceUnitId>(),
            updateProgressUnit = resultRecipient<ProgressMainScreenDestination, SequenceUnitId>(),
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>()
        )
    }

    /**
     * Every argument is a path segment with no default, so a null from safeGet throws with the
     * argument's name; the SavedStateHandle overload below must keep the same keys.
     */
    override fun argsFrom(bundle: Bundle?): CourseReaderScreenNavArgs = CourseReaderScreenNavArgs(
        courseId = DestinationsStringNavType.safeGet(bundle, "courseId")
            ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        sequenceId = DestinationsStringNavType.safeGet(bundle, "sequenceId")
            ?: throw RuntimeException("'sequenceId' argument is mandatory, but was not present!"),
        courseStatus = courseStatusNavType.safeGet(bundle, "courseStatus")
            ?: throw RuntimeException("'courseStatus' argument is mandatory, but was not present!"),
        unitId = DestinationsStringNavType.safeGet(bundle, "unitId")
            ?: throw RuntimeException("'unitId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseReaderScreenNavArgs = CourseReaderScreenNavArgs(
        courseId = DestinationsStringNavType.get(savedStateHandle, "courseId")
            ?: throw RuntimeException("'courseId' argument is mandatory, but was not present!"),
        sequenceId = DestinationsStringNavType.get(savedStateHandle, "sequenceId")
            ?: throw RuntimeException("'sequenceId' argument is mandatory, but was not present!"),
        courseStatus = courseStatusNavType.get(savedStateHandle, "courseStatus")
            ?: throw RuntimeException("'courseStatus' argument is mandatory, but was not present!"),
        unitId = DestinationsStringNavType.get(savedStateHandle, "unitId")
            ?: throw RuntimeException("'unitId' argument is mandatory, but was not present!")
    )
}
