/*
 * Forwards each invocation to the clickStartLearning callback given at construction.
 */
package org.evlazo.academy.presentation.signup

internal class StartLearningContentStartClick(val clickStartLearning: () -> Unit) : () -> Unit {
    override fun invoke() {
        clickStartLearning()
    }
}
