package org.evlazo.academy.presentation.learning

/**
 * No-op callback with no state, so every invocation is identical.
 */
internal data object MyTasksItem1 : () -> Unit {
    override fun invoke() {}
}
