/*
 * Navigation options block, paired with PopUpToInclusiveSecond, that starts a tour when
 * navigating. Building the options sends StartTour with the given type to the main activity view
 * model, then pops the back stack through the intro route inclusively.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

internal class StartTourAndPopUpSecond(
    private val mainActivityViewModel : MainActivityViewModel,
    private val walkThroughType: WalkThroughTypes
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // This side effect happens each time the options block is invoked.
        mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.StartTour(walkThroughType))
        // The intro route is removed along with everything above it.
        navOptionsBuilder.popUpTo(
            WalkThroughIntroScreenDestination.route,
            PopUpToInclusiveSecond
        )

    }
}
