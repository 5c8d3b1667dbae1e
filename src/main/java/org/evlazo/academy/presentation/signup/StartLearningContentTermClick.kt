/*
 * Forwards each invocation to the clickTermAndCondition callback given at construction.
 */
package org.evlazo.academy.presentation.signup

internal class StartLearningContentTermClick(val clickTermAndCondition: () -> Unit) : () -> Unit {
    override fun invoke() {
        clickTermAndCondition()
    }
}
