/*
 * Maps a fixed set of app screens to the route strings of their navigation destinations. Callers
 * name a screen by its enum constant and read the route through getRoute.
 */
package org.evlazo.academy.presentation.course.vle.utils

import org.evlazo.academy.presentation.destinations.CourseCredentialsScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningListScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningScreenDestination
import org.evlazo.academy.presentation.destinations.MyOfflineCourseScreenDestination

/**
 * screenName is private, so getRoute is the only way to read it.
 */
enum class NavRoutesIdentifier(private val screenName: String) {
    Home(HomeScreenDestination.route),
    MyLearning(MyLearningScreenDestination.route),
    MyLearningList(MyLearningListScreenDestination.route),
    MyOfflineCourseList(MyOfflineCourseScreenDestination.route),
    CourseCredentialScreen(CourseCredentialsScreenDestination.route),
    Discovery(DiscoveryListScreenDestination.route);

    /**
     * The search over entries always finds this same constant, so the result is this constant's
     * own screenName.
     */
    fun getRoute(): String = entries.first { it == this }.screenName
}
