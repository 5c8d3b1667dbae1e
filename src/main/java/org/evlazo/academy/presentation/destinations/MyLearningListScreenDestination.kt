/*
 * Routes to MyLearningListScreen with a mandatory string type and an Int count, both written as
 * path segments by invoke and read back into MyLearningListScreenNavArgs by the argsFrom
 * overloads. Content passes neither value to the screen. It connects the screen to
 * CourseReaderScreenDestination, whose CourseNavigationResult arrives through updateList, and lets
 * it send a MyLearningNavigationResult back to its caller.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.MyLearningListScreenNavArgs
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.learning.composable.MyLearningListScreen

object MyLearningListScreenDestination : TypedDestination<MyLearningListScreenNavArgs> {

    override fun invoke(navArgs: MyLearningListScreenNavArgs): Direction = with(navArgs) {
        invoke(type, count)
    }

    /**
     * count is written with the Int serializer, so a count of 4 and type "t" give
     * "my_learning_list_screen/t/4"; argsFrom reads it back with the same nav type.
     */
    operator fun invoke(
        type: String,
        count: Int
    ): Direction = Direction(
        baseRoute +
            "/${DestinationsStringNavType.serializeValue("type", type)}" +
            "/${DestinationsIntNavType.serializeValue(count)}"
    )

    override val baseRoute = "my_learning_list_screen"

    override val route = "$baseRoute/{type}/{count}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("type") { type = DestinationsStringNavType },
            navArgument("count") { type = DestinationsIntNavType }
        )

    @Composable
    override fun DestinationScope<MyLearningListScreenNavArgs>.Content() {
        // This require call passes false, while the calls in CourseReaderScreenDestination and
        // FeedbackScreenDestination pass nothing; keep that difference in mind before copying it
        // between destinations.
        MyLearningListScreen(
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>(false),
            navigator = destinationsNavigator,
            updateList = resultRecipient<CourseReaderScreenDestination, CourseNavigationResult>(),
            resultNavigator = resultBackNavigator<MyLearningNavigationResult>()
        )
    }

    /**
     * Both values are path segments with no default, so either one missing throws a
     * RuntimeException naming it.
     */
    override fun argsFrom(bundle: Bundle?): MyLearningListScreenNavArgs = MyLearningListScreenNavArgs(
        type = DestinationsStringNavType.safeGet(bundle, "type")
            ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
        count = DestinationsIntNavType.safeGet(bundle, "count")
            ?: throw RuntimeException("'count' argument is mandatory, but was not present!")
    )

    /**
     * Same keys as the Bundle overload, read from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): MyLearningListScreenNavArgs = MyLearningListScreenNavArgs(
        type = DestinationsStringNavType.get(savedStateHandle, "type")
            ?: throw RuntimeException("'type' argument is mandatory, but was not present!"),
        count = DestinationsIntNavType.get(savedStateHandle, "count")
            ?: throw RuntimeException("'count' argument is mandatory, but was not present!")
    )
}
