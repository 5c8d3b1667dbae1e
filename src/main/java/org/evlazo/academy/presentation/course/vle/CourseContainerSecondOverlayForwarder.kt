/*
 * Passes every main activity event unchanged to overlayEvent, so the overlay callback can be
 * handed around as a function object.
 */
package org.evlazo.academy.presentation.course.vle

import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class CourseContainerSecondOverlayForwarder(
    private val overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) : (MainActivityContract.MainActivityEvents) -> Unit {
    override fun invoke(it: MainActivityContract.MainActivityEvents) {
        overlayEvent(it)
    }
}
