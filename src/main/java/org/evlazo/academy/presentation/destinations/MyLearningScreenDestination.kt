/*
 * Declares the my-learning destination, which takes no arguments. Its content renders
 * MyLearningScreen with the shared MainActivityViewModel, the navigator and three result
 * recipients.
 */
package org.evlazo.academy.presentation.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.learning.MyLearningScreen

object MyLearningScreenDestination : DirectionDestination {
    override val baseRoute: String = "my_learning_screen"
    /**
     * With no arguments, the full route is the same as the base route.
     */
    override val route: String = baseRoute

    /**
     * Calling the object returns the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Search and learning-list results share the MyLearningNavigationResult? type, but each
        // recipient is keyed to its own source destination, so their results arrive separately.
        MyLearningScreen(
            model = buildDependencies().require<MainActivityViewModel>(),
            nav = destinationsNavigator,
            courseResultRecipient = resultRecipient<CourseReaderScreenDestination, CourseNavigationResult?>(),
            learningListResultRecipient = resultRecipient<MyLearningListScreenDestination, MyLearningNavigationResult?>(),
            resultRecipient = resultRecipient<SearchScreenDestination, MyLearningNavigationResult?>()
        )
    }
}
