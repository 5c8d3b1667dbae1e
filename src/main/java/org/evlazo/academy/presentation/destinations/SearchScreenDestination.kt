/*
 * Registers the search screen under a fixed, argument-free route and builds its content from the
 * shared main-activity view model plus two result channels.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.search.SearchScreen

object SearchScreenDestination : DirectionDestination {
  override val baseRoute = "search_screen"
  /**
   * Without arguments the full route equals the base route, so nothing needs filling in.
   */
  override val route = baseRoute

  /**
   * Invoking the object returns the destination itself as its direction.
   */
  operator fun invoke(): Direction = this

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val dependenciesContainerBuilder = buildDependencies()
    val mainActivityViewModel =
        dependenciesContainerBuilder.require<MainActivityViewModel>(false)
    // Receives the result that course details sends back on return; SearchScreen gets it as
    // updateList.
    val courseDetailsResultRecipient =
        resultRecipient<CourseDetailsScreenDestination, CourseNavigationResult>()
    // Lets search send a MyLearningNavigationResult back to whichever screen opened it.
    val myLearningResultBackNavigator =
        resultBackNavigator<MyLearningNavigationResult>()
    SearchScreen(
            mainActivityViewModel = mainActivityViewModel,
            navigator = destinationsNavigator,
            updateList = courseDetailsResultRecipient,
            resultNavigator = myLearningResultBackNavigator,
          )
  }
}
