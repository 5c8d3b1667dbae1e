package org.evlazo.academy.presentation.course.vle

/** Default no-op for the locked-content sheet's first unit callback. */
internal object LockedContentNoOpAction : () -> Unit {
    /**
     * Does nothing; as an object, every caller shares one instance.
     */
    override fun invoke() { /* no-op */
    }
}
