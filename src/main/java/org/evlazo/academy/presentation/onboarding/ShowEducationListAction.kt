/*
 * Wraps a lambda that shows the education list as a no-argument function object.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowEducationListAction(
    private val onShowEducationList: () -> Unit
) : () -> Unit {
    override fun invoke() = onShowEducationList()
}
