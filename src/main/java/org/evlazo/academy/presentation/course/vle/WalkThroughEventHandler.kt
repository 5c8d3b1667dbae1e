/*
 * Exposes the main activity view model as a callback for main activity events, handing each event
 * unchanged to onEvent, just as MainActivityEventHandler does.
 */
package org.evlazo.academy.presentation.course.vle

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class WalkThroughEventHandler(
    private val mainActivityViewModel: MainActivityViewModel,
) : (MainActivityContract.MainActivityEvents) -> Unit {

    override fun invoke(walkThroughEvent: MainActivityContract.MainActivityEvents) {
        mainActivityViewModel.onEvent(walkThroughEvent)
    }
}
