/*
 * Returned from a DisposableEffect so that the given observer is removed from the lifecycle when
 * the effect leaves composition or restarts.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class ObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }


}
