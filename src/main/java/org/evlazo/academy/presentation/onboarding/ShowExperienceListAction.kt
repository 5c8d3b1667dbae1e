/*
 * Wraps a lambda that shows the experience list as a no-argument function object.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowExperienceListAction(
    private val onShowExperienceList: () -> Unit
) : () -> Unit {
    override fun invoke() = onShowExperienceList()
}
