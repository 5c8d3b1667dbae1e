package org.evlazo.academy.presentation.course.vle

/** Default no-op for the locked-content sheet's third unit callback. */
internal object LockedContentNoOpAction3 : () -> Unit {
    /**
     * Also ignores the call; kept as its own object instance.
     */
    override fun invoke() { /* no-op */
    }
}
