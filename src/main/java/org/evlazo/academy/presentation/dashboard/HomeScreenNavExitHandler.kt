/*
 * Adapts a MainActivityViewModel into a plain event-handler function. Each invoke passes the event
 * unchanged to onEvent, so callers only need a function type.
 */
package org.evlazo.academy.presentation.dashboard

import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel

@JvmInline
internal value class HomeScreenNavExitHandler(val mainActivityViewModel: MainActivityViewModel) :
    (MainActivityContract.MainActivityEvents) -> Unit {
    override fun invoke(event: MainActivityContract.MainActivityEvents) {
        mainActivityViewModel.onEvent(event)
    }
}
