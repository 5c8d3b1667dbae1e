/*
 * Adapts the main activity view model into a plain callback for MainActivityEvents, forwarding
 * each event unchanged to its onEvent method.
 */
package org.evlazo.academy.presentation.course.vle

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class MainActivityEventHandler(
    private val mainActivityViewModel: MainActivityViewModel,
) : (MainActivityContract.MainActivityEvents) -> Unit {

    override fun invoke(event: MainActivityContract.MainActivityEvents) {
        mainActivityViewModel.onEvent(event)
    }
}
