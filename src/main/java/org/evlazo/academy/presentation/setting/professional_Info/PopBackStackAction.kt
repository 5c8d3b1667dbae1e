/*
 * Wraps the navigator's popBackStack as a no-argument function object for use as a callback.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class PopBackStackAction(
    private val navigator: DestinationsNavigator
):() -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }

}
