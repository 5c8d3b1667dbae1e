package org.evlazo.academy.presentation.course.vle

/** Default no-op text callback for the locked-content sheet. */
internal object LockedContentTitleCallback : (String) -> Unit {
    /**
     * Ignores the received text; one shared object serves every caller.
     */
    override fun invoke(it: String) {
        /* no-op */
    }
}
