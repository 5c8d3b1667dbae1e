/*
 * Registers the settings screen under a fixed, argument-free route and hands SettingsScreen the
 * main-activity view model, the navigator and a channel for results from general information.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.setting.SettingNavigationResult
import org.evlazo.academy.presentation.setting.SettingsScreen

object SettingsScreenDestination : DirectionDestination {
  override val baseRoute = "settings_screen"
  override val route = baseRoute

  /**
   * Invoking the object returns itself, as an argument-free route needs no values.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val dependenciesContainerBuilder = buildDependencies()
    val mainActivityViewModel =
        dependenciesContainerBuilder.require<MainActivityViewModel>(false)
    // Delivers the SettingNavigationResult that general information sends back when it returns
    // here, passed on as updateList.
    val generalInformationResultRecipient =
        resultRecipient<GeneralInformationScreenDestination, SettingNavigationResult>()
    SettingsScreen(
            navigator = destinationsNavigator,
            mainActivityViewModel = mainActivityViewModel,
            updateList = generalInformationResultRecipient,
          )
  }
}
