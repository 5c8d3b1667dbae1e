/*
 * Binds each entry of the bottom navigation bar to the screen it opens, the string resource for
 * its label, and a pair of icons: one for the normal state and one for the selected state.
 */
package org.evlazo.academy.presentation._navigation

import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation.destinations.CognityScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningScreenDestination

/**
 * Declaration order fixes each entry's ordinal and its place in the enum's entries, so reordering
 * the entries changes any code that relies on that order.
 */
enum class BottomBarDestination(
    val destination: DirectionDestinationSpec,
    val title: Int,
    val icon: Int,
    val selectedIcon: Int,
) {
    /**
     * The Courses entry opens HomeScreenDestination, not a screen named after courses.
     */
    Courses(
        destination = HomeScreenDestination,
        title = R.string.navigation_bar_courses,
        icon = AcademyIcon.discovery,
        selectedIcon = AcademyIcon.discoveryFilled,
    ),
    Learning(
        destination = MyLearningScreenDestination,
        title = R.string.general_menu_my_learning,
        icon = AcademyIcon.myLearning,
        selectedIcon = AcademyIcon.myLearningFilled,
    ),
    Cognity(
        destination = CognityScreenDestination,
        title = R.string.navigation_bar_cognity,
        icon = AcademyIcon.cognityChatbot,
        selectedIcon = AcademyIcon.cognityChatbotFilled,
    ),
}
