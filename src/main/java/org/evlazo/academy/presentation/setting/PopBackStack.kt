/*
 * A no-argument callback that pops the top destination off the navigator's back stack.
 */
package org.evlazo.academy.presentation.setting

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class PopBackStack(
  private val navigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }

}
