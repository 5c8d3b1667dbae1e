/*
 * Routes to PartnerScreen with one mandatory org path argument, written after baseRoute by invoke
 * and read back into PartnerScreenNavArgs by the two argsFrom overloads, which throw when it is
 * missing.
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
import org.evlazo.academy.presentation._navigation.PartnerScreenNavArgs
import org.evlazo.academy.presentation.partner.PartnerScreen

object PartnerScreenDestination : TypedDestination<PartnerScreenNavArgs> {

    override fun invoke(navArgs: PartnerScreenNavArgs): Direction = with(navArgs) {
        invoke(org)
    }

    /**
     * The org value is serialized as the segment matching "{org}", so org "a1" gives
     * "partner_screen/a1".
     */
    operator fun invoke(
        org: String
    ): Direction = Direction(
        baseRoute + "/${DestinationsStringNavType.serializeValue("org", org)}"
    )

    override val baseRoute = "partner_screen"

    override val route = "$baseRoute/{org}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("org") { type = DestinationsStringNavType }
        )

    @Composable
    override fun DestinationScope<PartnerScreenNavArgs>.Content() {
        // org is not passed to the screen here; whatever needs it has to read it from the
        // navigation arguments, such as through argsFrom(savedStateHandle).
        PartnerScreen(
            navigator = destinationsNavigator
        )
    }

    /**
     * org has no fallback, so its absence means a RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): PartnerScreenNavArgs = PartnerScreenNavArgs(
        org = DestinationsStringNavType.safeGet(bundle, "org")
            ?: throw RuntimeException("'org' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): PartnerScreenNavArgs = PartnerScreenNavArgs(
        org = DestinationsStringNavType.get(savedStateHandle, "org")
            ?: throw RuntimeException("'org' argument is mandatory, but was not present!")
    )
}
