/*
 * Wraps a MainActivityContract.MainActivityEvents handler in a function object of the same type.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class CardMenuWalkThroughEvent(
    private val onWalkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) : (MainActivityContract.MainActivityEvents) -> Unit {
    /**
     * Each walk-through event is forwarded unchanged, once per call, with no filtering.
     */
    override fun invoke(walkThroughEvent: MainActivityContract.MainActivityEvents) {
        onWalkThroughEvent(walkThroughEvent)
    }
}
