/*
 * Navigation options block that starts a tour and clears the intro screen from the back stack.
 * When navigate builds its options, it first sends a StartTour event with the stored tour type to
 * the main activity view model. It then pops everything up to and including the walk-through intro
 * route.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

internal class StartTourAndPopUpFirst(
    private val mainActivityViewModel : MainActivityViewModel,
    private val walkThroughType: WalkThroughTypes
): (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // The event is sent while options are built, before the navigation itself runs.
        mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.StartTour(walkThroughType))
        // Inclusive, so the intro screen itself is removed too.
        navOptionsBuilder.popUpTo(
            WalkThroughIntroScreenDestination.route,
            PopUpToInclusiveFirst
        )

    }

}
