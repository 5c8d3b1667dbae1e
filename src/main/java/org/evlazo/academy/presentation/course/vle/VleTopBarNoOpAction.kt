/*
 * Callback whose invoke has an empty body, so calling it does nothing.
 */
package org.evlazo.academy.presentation.course.vle

internal object VleTopBarNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
