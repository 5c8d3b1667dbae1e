/*
 * Singleton zero-argument callback whose invocation does nothing for a learning interest click.
 */
package org.evlazo.academy.presentation.learning

internal data object NoOpLearningInterestClick : Function0<Unit> {
    override operator fun invoke() {
        // No-op
    }
}
