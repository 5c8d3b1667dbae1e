/*
 * Wraps a lambda that shows the affiliation list as a no-argument function object.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowAffiliationListAction(
    private val onShowAffiliationList: () -> Unit
) : () -> Unit {
    override fun invoke() = onShowAffiliationList()
}
