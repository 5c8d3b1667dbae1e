/*
 * Navigation options that clear the back stack up to and including the walk-through intro screen,
 * without sending any tour event.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination

internal object PopUpToIntroThird : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(
            WalkThroughIntroScreenDestination.route,
            PopUpToInclusiveThird
        )
    }
}
