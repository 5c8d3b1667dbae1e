package org.evlazo.academy.presentation.setting

import androidx.navigation.NavOptionsBuilder

import org.evlazo.academy.presentation.destinations.HomeScreenDestination

// Removes everything up to and including the home destination from the back stack.
internal object PopUpToHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // inclusive removes the home entry as well as everything above it.
        options.popUpTo(HomeScreenDestination.route) {
            inclusive = true
        }
    }
}
