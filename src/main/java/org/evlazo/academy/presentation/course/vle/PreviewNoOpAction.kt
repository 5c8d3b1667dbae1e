package org.evlazo.academy.presentation.course.vle

/** Preview-only no-op action. */
internal object PreviewNoOpAction : () -> Unit {
    /**
     * Does nothing, so previews can fill button slots without side effects.
     */
    override fun invoke() { /* no-op */ }
}
