/*
 * Adapts a skip callback into a no-argument function object.
 */
package org.evlazo.academy.presentation.course.vle

internal class SkipButtonAction(private val onSkip: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSkip()
    }
}
