/*
 * Registers the splash screen under a fixed, argument-free route; its content needs only the
 * navigator, with no view model or dependencies resolved.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation.splashscreen.Splashscreen

object SplashscreenDestination : DirectionDestination {
  override val baseRoute = "splashscreen"
  override val route = baseRoute

  /**
   * The object is its own direction.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    Splashscreen(
      navigator = destinationsNavigator,
    )
  }
}
