/*
 * Routes to VleModulesListScreen, with the course id, unit id and gateway flag as optional query
 * parameters that default to empty, empty and false. invoke writes all three, the argument list
 * declares their types and defaults, and argsFrom rebuilds VleModulesListNavArgs from a Bundle or
 * a SavedStateHandle using the same fallbacks. The screen can send a SequenceUnitId back to
 * whoever opened it.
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
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._navigation.VleModulesListNavArgs
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.vle.modules.VleModulesListScreen

object VleModulesListScreenDestination : TypedDestination<VleModulesListNavArgs> {

    override fun invoke(navArgs: VleModulesListNavArgs): Direction = with(navArgs) {
        invoke(courseId, unitId, isGateway)
    }

    /**
     * For courseId "c1" and unitId "u3", with isGateway left at its default, the route is
     * vle_modules_list_screen?courseId=c1&unitId=u3&isGateway= followed by the serialized false.
     */
    operator fun invoke(
        courseId: String = "",
        unitId: String = "",
        isGateway: Boolean = false
    ): Direction = Direction(
        baseRoute +
            "?courseId=${DestinationsStringNavType.serializeValue("courseId", courseId)}" +
            "&unitId=${DestinationsStringNavType.serializeValue("unitId", unitId)}" +
            "&isGateway=${DestinationsBooleanNavType.serializeValue(isGateway)}"
    )

    override val baseRoute = "vle_modules_list_screen"

    override val route = "$baseRoute?courseId={courseId}&unitId={unitId}&isGateway={isGateway}"

    /**
     * Unlike in VleAboutScreenDestination, isGateway here is not nullable, and argsFrom below
     * turns an absent value into false.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("unitId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("isGateway") { type = DestinationsBooleanNavType; defaultValue = false }
        )

    @Composable
    override fun DestinationScope<VleModulesListNavArgs>.Content() {
        VleModulesListScreen(
            resultNavigator = resultBackNavigator<SequenceUnitId>()
        )
    }

    /**
     * No key is mandatory: a missing value falls back to the same default as in the argument list,
     * and the SavedStateHandle overload does the same.
     */
    override fun argsFrom(bundle: Bundle?): VleModulesListNavArgs = VleModulesListNavArgs(
        courseId = DestinationsStringNavType.safeGet(bundle, "courseId") ?: "",
        unitId = DestinationsStringNavType.safeGet(bundle, "unitId") ?: "",
        isGateway = DestinationsBooleanNavType.safeGet(bundle, "isGateway") ?: false
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): VleModulesListNavArgs = VleModulesListNavArgs(
        courseId = DestinationsStringNavType.get(savedStateHandle, "courseId") ?: "",
        unitId = DestinationsStringNavType.get(savedStateHandle, "unitId") ?: "",
        isGateway = DestinationsBooleanNavType.get(savedStateHandle, "isGateway") ?: false
    )
}
