/*
 * Turns a MainActivityViewModel into a plain event callback, so each MainActivityEvents passed to
 * invoke goes straight to its onEvent.
 */
package org.evlazo.academy.presentation.search

import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

internal class MainEventForwarder(private val mainActivityViewModel: MainActivityViewModel) :
    (MainActivityEvents) -> Unit {
    override fun invoke(event: MainActivityEvents) {
        mainActivityViewModel.onEvent(event)
    }
}
