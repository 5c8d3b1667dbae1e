package org.evlazo.academy.presentation.course.vle

/** Preview-only no-op for a second unit lambda slot. */
internal object PreviewNoOpAction2 : () -> Unit {
    /**
     * Identical behaviour to PreviewNoOpAction: the call is ignored.
     */
    override fun invoke() { /* no-op */ }
}
