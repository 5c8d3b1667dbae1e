/*
 * Routes to VleAboutScreen with five values that all travel as optional query parameters, so the
 * bare base route also matches and each missing value takes its declared default. invoke always
 * writes all five parameters, the argument list declares their types, nullability and defaults,
 * and argsFrom rebuilds CourseScreenNavArgs from a Bundle or a SavedStateHandle. Content gives the
 * screen a back navigator for a SequenceUnitId result and takes MainActivityViewModel from the
 * dependencies built for this destination.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.CourseScreenNavArgs
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.vle.composable.VleAboutScreen

object VleAboutScreenDestination : TypedDestination<CourseScreenNavArgs> {

    override fun invoke(navArgs: CourseScreenNavArgs): Direction = with(navArgs) {
        // The order courseId, org, isGateway, source, shouldStartDownloading must match the
        // operator's parameters.
        invoke(courseId, org, isGateway, source, shouldStartDownloading)
    }

    /**
     * The defaults mirror the argument list. Calling with only courseId "c1" and org "o1" still
     * produces vle_about_screen?courseId=c1&org=o1, followed by isGateway, source and
     * shouldStartDownloading serialized from those defaults.
     */
    operator fun invoke(
        courseId: String = "",
        org: String = "",
        isGateway: Boolean? = false,
        source: String? = null,
        shouldStartDownloading: Boolean = false
    ): Direction = Direction(
        baseRoute +
            "?courseId=${DestinationsStringNavType.serializeValue("courseId", courseId)}" +
            "&org=${DestinationsStringNavType.serializeValue("org", org)}" +
            "&isGateway=${DestinationsBooleanNavType.serializeValue(isGateway)}" +
            "&source=${DestinationsStringNavType.serializeValue("source", source)}" +
            "&shouldStartDownloading=${DestinationsBooleanNavType.serializeValue(shouldStartDownloading)}"
    )

    override val baseRoute = "vle_about_screen"

    /**
     * Every placeholder sits in the query string, which is what lets each value be left out of a
     * route.
     */
    override val route =
        "$baseRoute?courseId={courseId}&org={org}&isGateway={isGateway}&source={source}&shouldStartDownloading={shouldStartDownloading}"

    /**
     * isGateway and source are nullable, so a route may carry an explicit null for them; courseId,
     * org and shouldStartDownloading may not.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("courseId") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("org") { type = DestinationsStringNavType; defaultValue = "" },
            navArgument("isGateway") { type = DestinationsBooleanNavType; nullable = true; defaultValue = false },
            navArgument("source") { type = DestinationsStringNavType; nullable = true; defaultValue = null },
            navArgument("shouldStartDownloading") { type = DestinationsBooleanNavType; defaultValue = false }
        )

    @Composable
    override fun DestinationScope<CourseScreenNavArgs>.Content() {
        // require throws if no MainActivityViewModel was supplied when this destination's
        // dependencies were built.
        VleAboutScreen(
            resultNavigator = resultBackNavigator<SequenceUnitId>(),
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>()
        )
    }

    /**
     * courseId and org fall back to empty strings and shouldStartDownloading to false, while
     * isGateway and source are passed through as read and may be null; the SavedStateHandle
     * overload below matches this.
     */
    override fun argsFrom(bundle: Bundle?): CourseScreenNavArgs = CourseScreenNavArgs(
        courseId = DestinationsStringNavType.safeGet(bundle, "courseId") ?: "",
        org = DestinationsStringNavType.safeGet(bundle, "org") ?: "",
        isGateway = DestinationsBooleanNavType.safeGet(bundle, "isGateway"),
        source = DestinationsStringNavType.safeGet(bundle, "source"),
        shouldStartDownloading = DestinationsBooleanNavType.safeGet(bundle, "shouldStartDownloading") ?: false
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): CourseScreenNavArgs = CourseScreenNavArgs(
        courseId = DestinationsStringNavType.get(savedStateHandle, "courseId") ?: "",
        org = DestinationsStringNavType.get(savedStateHandle, "org") ?: "",
        isGateway = DestinationsBooleanNavType.get(savedStateHandle, "isGateway"),
        source = DestinationsStringNavType.get(savedStateHandle, "source"),
        shouldStartDownloading = DestinationsBooleanNavType.get(savedStateHandle, "shouldStartDownloading") ?: false
    )
}
