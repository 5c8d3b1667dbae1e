package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class GoToHomeAction(
    private val navigator: DestinationsNavigator,
    private val mainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit
) : () -> Unit {
    /**
     * Reads no state; each call hands the navigator and event callback to goToHome.
     */
    override fun invoke() {
        goToHome(navigator = navigator, event = mainActivityEvent)
    }
}
