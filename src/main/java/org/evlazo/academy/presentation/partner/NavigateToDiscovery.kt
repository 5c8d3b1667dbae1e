/*
 * Callback with no arguments that sends the navigator to the discovery screen;
 * PartnerHeaderContent passes it as the back action.
 */
package org.evlazo.academy.presentation.partner

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateToDiscovery(
    private val navigator: DestinationsNavigator
) : () -> Unit {

    override fun invoke() {
        navigator.navigateToDiscoveryScreen()
    }
}
