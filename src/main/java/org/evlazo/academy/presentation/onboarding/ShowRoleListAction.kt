/*
 * Wraps a lambda that shows the role list as a no-argument function object.
 */
package org.evlazo.academy.presentation.onboarding

internal class ShowRoleListAction(
    private val onShowRoleList: () -> Unit
) : () -> Unit {
    override fun invoke() = onShowRoleList()
}
