package org.evlazo.academy.presentation.learning

/**
 * Shared click handler instance that does nothing when called.
 */
internal data object MyLearningTasksListEmpty2 : Function0<Unit> {
    override operator fun invoke() {
        // No-op
    }
}
