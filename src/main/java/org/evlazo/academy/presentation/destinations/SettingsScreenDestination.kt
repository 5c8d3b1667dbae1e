package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.setting.SettingNavigationResult
import org.evlazo.academy.presentation.setting.SettingsScreen

/**
 * Takes no navigation arguments, so the route equals the base route and the object itself serves
 * as its Direction.
 */
object SettingsScreenDestination : DirectionDestination {
  override val baseRoute = "settings_screen"
  override val route = baseRoute

  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val dependenciesContainerBuilder = buildDependencies()
    val destinationsNavigator = destinationsNavigator
    val mainActivityViewModel =
        dependenciesContainerBuilder.require<MainActivityViewModel>(false)
    // The cast throws if the scope is of another type; the recipient below is read through it.
    val dependencies = this as DestinationScopeWithNoDependencies<Unit>
    // Receives results that the general information screen sends back.
    val came_from_general_information_screenResultRecipient =
        dependencies.resultRecipient<GeneralInformationScreenDestination, SettingNavigationResult>()
    SettingsScreen(
            navigator = destinationsNavigator,
            mainActivityViewModel = mainActivityViewModel,
            updateList = came_from_general_information_screenResultRecipient,
          )
  }
}
