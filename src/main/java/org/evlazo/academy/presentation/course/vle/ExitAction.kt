/*
 * Adapts an exit callback into a no-argument function object.
 */
package org.evlazo.academy.presentation.course.vle

internal class ExitAction(private val onExit: () -> Unit) : () -> Unit {
    override fun invoke() {
        onExit()
    }
}
