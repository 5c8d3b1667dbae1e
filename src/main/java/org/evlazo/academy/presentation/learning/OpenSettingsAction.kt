/*
 * Turns a single navigation call into a no-argument function, so it can be passed wherever a plain
 * callback is expected.
 */
package org.evlazo.academy.presentation.learning

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.destinations.SettingsScreenDestination

/**
 * Opens the settings screen.
 */
internal class OpenSettingsAction(
  private val navigator: DestinationsNavigator,
) : () -> Unit {
  override fun invoke() {
    navigator.navigate(SettingsScreenDestination)
  }
}
