package org.evlazo.academy.presentation.course.vle

/** Default no-op for the locked-content sheet's second unit callback. */
internal object LockedContentNoOpAction2 : () -> Unit {
    /**
     * Behaves exactly like LockedContentNoOpAction: the call is simply ignored.
     */
    override fun invoke() { /* no-op */
    }
}
