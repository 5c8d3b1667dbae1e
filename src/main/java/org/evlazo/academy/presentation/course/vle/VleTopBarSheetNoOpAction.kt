/*
 * Callback with an empty invoke body, so calling it has no effect.
 */
package org.evlazo.academy.presentation.course.vle

internal object VleTopBarSheetNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
