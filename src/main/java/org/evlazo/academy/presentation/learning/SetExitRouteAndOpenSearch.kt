/*
 * Bundles two steps into one no-argument callback, so a caller can hand it on as a plain function
 * without needing the main activity view model or the navigator.
 */
package org.evlazo.academy.presentation.learning

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.SearchScreenDestination

/**
 * Records My Learning as the exit route and opens the search screen.
 */
internal class SetExitRouteAndOpenSearch(
  private val mainActivityViewModel: MainActivityViewModel,
  private val navigator: DestinationsNavigator
) : () -> Unit {
  override fun invoke() {
    mainActivityViewModel.onEvent(
      MainActivityContract.MainActivityEvents.SetExitRoute(NavRoutesIdentifier.MyLearning)
    )
    // Navigation runs only after the exit-route event is sent, so the route is already recorded
    // when the search screen opens.
    navigator.navigate(SearchScreenDestination)
  }
}
