/*
 * A MainActivity event handler that discards every event, for slots that need a handler with no
 * effect.
 */
package org.evlazo.academy.presentation.dashboard

import org.evlazo.academy.presentation._main.data.MainActivityContract

internal object PreviewMainActivityEventHandler : (MainActivityContract.MainActivityEvents) -> Unit {
    override fun invoke(p1: MainActivityContract.MainActivityEvents) = Unit
}
