/*
 * Discards every main-activity event, giving previews an event sink with no side effects.
 */
package org.evlazo.academy.presentation.course.vle

import org.evlazo.academy.presentation._main.data.MainActivityContract

/** Preview-only no-op event callback. */
internal object PreviewEventCallback : (MainActivityContract.MainActivityEvents) -> Unit {
    override fun invoke(event: MainActivityContract.MainActivityEvents) { /* no-op */ }
}
