package org.evlazo.academy.presentation.learning

/**
 * Stateless callback; invoking it does nothing and keeps no state.
 */
internal data object MyLearningTasksList4 : () -> Unit {
    override fun invoke() {}
}
