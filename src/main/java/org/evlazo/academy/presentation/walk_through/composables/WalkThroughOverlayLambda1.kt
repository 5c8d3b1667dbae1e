/*
 * Shows the app's bottom navigation bar with every destination as a named, enabled tab and Courses
 * selected, using a navigation controller remembered here rather than one passed in.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import org.evlazo.academy.presentation._app.BottomNavigationContent
import org.evlazo.academy.presentation._navigation.BottomBarDestination

@Composable
internal fun WalkThroughOverlayLambda1() {
    BottomNavigationContent(
        navController = rememberNavController(),
        currentScreen = BottomBarDestination.Courses,
        tabs = BottomBarDestination.entries.toTypedArray(),
        showTabNames = true,
        isEnabled = true,
    )
}
