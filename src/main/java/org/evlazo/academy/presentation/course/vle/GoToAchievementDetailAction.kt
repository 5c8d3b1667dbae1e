/*
 * Reusable navigation-options block that pops the back stack to the course reader route, with
 * GoToAchievementDetailPopUpToAction making that pop inclusive.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.navigation.NavOptionsBuilder
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination

internal object GoToAchievementDetailAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(CourseReaderScreenDestination.route, GoToAchievementDetailPopUpToAction)
    }
}
