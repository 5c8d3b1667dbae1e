/*
 * Forwards each invocation to the clickStartLearning callback passed in at construction.
 */
package org.evlazo.academy.presentation.signup

internal class WelcomeScreenStartClick(
    private val clickStartLearning: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickStartLearning()
    }
}
