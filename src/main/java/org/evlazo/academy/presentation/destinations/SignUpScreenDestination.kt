/*
 * Registers the sign-up screen under a fixed route with no arguments and passes SignUpScreen the
 * main-activity view model and the navigator; it takes no navigation results.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.signup.SignUpScreen

object SignUpScreenDestination : DirectionDestination {
  override val baseRoute = "sign_up_screen"
  override val route = baseRoute

  /**
   * The object doubles as its own direction because the route carries no arguments.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val dependenciesContainerBuilder = buildDependencies()
    val mainActivityViewModel =
        dependenciesContainerBuilder.require<MainActivityViewModel>(false)
    SignUpScreen(
            mainActivityViewModel = mainActivityViewModel,
            navigator = destinationsNavigator,
          )
  }
}
