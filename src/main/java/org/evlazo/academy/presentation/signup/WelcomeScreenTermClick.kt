/*
 * Forwards each invocation to the clickTermAndCondition callback passed in at construction.
 */
package org.evlazo.academy.presentation.signup

internal class WelcomeScreenTermClick(
    private val clickTermAndCondition: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickTermAndCondition()
    }
}
