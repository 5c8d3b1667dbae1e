/*
 * Builds and parses the route for the feedback screen from three mandatory path arguments (email,
 * feedback type and feedback constant) plus an optional navDirection query argument. invoke and
 * the arguments list each carry the default "SETTING_SCREEN" for navDirection, so a caller that
 * omits it and a route that lacks it end up with the same value. Content passes none of the
 * arguments to FeedbackScreen; it only supplies the navigator and the MainActivityViewModel from
 * the destination's dependencies.
 */
package org.evlazo.academy.presentation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation._navigation.FeedbackScreenNavArgs
import org.evlazo.academy.presentation.setting.feedback.FeedbackScreen

object FeedbackScreenDestination : TypedDestination<FeedbackScreenNavArgs> {

    override fun invoke(navArgs: FeedbackScreenNavArgs): Direction = with(navArgs) {
        invoke(email, selectedFeedBackType, selectedFeedBackConstant, navDirection)
    }

    /**
     * navDirection follows "?" rather than "/", which makes it a query argument that the
     * navigation graph can fill from its default; the three path values come first and in route
     * order.
     */
    operator fun invoke(
        email: String,
        selectedFeedBackType: String,
        selectedFeedBackConstant: String,
        navDirection: String = "SETTING_SCREEN"
    ): Direction = Direction(
        baseRoute +
            "/${DestinationsStringNavType.serializeValue("email", email)}" +
            "/${DestinationsStringNavType.serializeValue("selectedFeedBackType", selectedFeedBackType)}" +
            "/${DestinationsStringNavType.serializeValue("selectedFeedBackConstant", selectedFeedBackConstant)}" +
            "?navDirection=${DestinationsStringNavType.serializeValue("navDirection", navDirection)}"
    )

    override val baseRoute = "feedback_screen"

    override val route = "$baseRoute/{email}/{selectedFeedBackType}/{selectedFeedBackConstant}?navDirection={navDirection}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("email") { type = DestinationsStringNavType },
            navArgument("selectedFeedBackType") { type = DestinationsStringNavType },
            navArgument("selectedFeedBackConstant") { type = DestinationsStringNavType },
            navArgument("navDirection") {
                // This default must equal the one in invoke; navigation falls back to it when the
                // route has no navDirection query value, so argsFrom should not find it missing.
                type = DestinationsStringNavType
                defaultValue = "SETTING_SCREEN"
            }
        )

    @Composable
    override fun DestinationScope<FeedbackScreenNavArgs>.Content() {
        // Content passes no argument to the screen, so the arguments reach it only by other means,
        // such as the SavedStateHandle overload of argsFrom below.
        FeedbackScreen(
            mainActivityViewModel = buildDependencies().require<MainActivityViewModel>(),
            navigator = destinationsNavigator
        )
    }

    /**
     * The first three throw when absent; navDirection also throws instead of defaulting, relying
     * on the declared default having been put in place before this runs.
     */
    override fun argsFrom(bundle: Bundle?): FeedbackScreenNavArgs = FeedbackScreenNavArgs(
        email = DestinationsStringNavType.safeGet(bundle, "email")
            ?: throw RuntimeException("'email' argument is mandatory, but was not present!"),
        selectedFeedBackType = DestinationsStringNavType.safeGet(bundle, "selectedFeedBackType")
            ?: throw RuntimeException("'selectedFeedBackType' argument is mandatory, but was not present!"),
        selectedFeedBackConstant = DestinationsStringNavType.safeGet(bundle, "selectedFeedBackConstant")
            ?: throw RuntimeException("'selectedFeedBackConstant' argument is mandatory, but was not present!"),
        navDirection = DestinationsStringNavType.safeGet(bundle, "navDirection")
            ?: throw RuntimeException("'navDirection' argument is not mandatory and not nullable but was not present!")
    )

    /**
     * Mirrors the Bundle overload key for key, reading from the SavedStateHandle a ViewModel
     * receives.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): FeedbackScreenNavArgs = FeedbackScreenNavArgs(
        email = DestinationsStringNavType.get(savedStateHandle, "email")
            ?: throw RuntimeException("'email' argument is mandatory, but was not present!"),
        selectedFeedBackType = DestinationsStringNavType.get(savedStateHandle, "selectedFeedBackType")
            ?: throw RuntimeException("'selectedFeedBackType' argument is mandatory, but was not present!"),
        selectedFeedBackConstant = DestinationsStringNavType.get(savedStateHandle, "selectedFeedBackConstant")
            ?: throw RuntimeException("'selectedFeedBackConstant' argument is mandatory, but was not present!"),
        navDirection = DestinationsStringNavType.get(savedStateHandle, "navDirection")
            ?: throw RuntimeException("'navDirection' argument is not mandatory and not nullable but was not present!")
    )
}
