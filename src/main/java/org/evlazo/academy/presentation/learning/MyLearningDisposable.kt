/*
 * Singleton Compose effect result whose dispose does nothing, so no cleanup runs.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.runtime.DisposableEffectResult

private data object MyLearningDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
