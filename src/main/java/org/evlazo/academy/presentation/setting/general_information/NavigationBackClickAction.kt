/*
 * Forwards each call to the supplied back-navigation callback.
 */
package org.evlazo.academy.presentation.setting.general_information

internal class NavigationBackClickAction(private val navigationBackClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigationBackClick()
    }
}
