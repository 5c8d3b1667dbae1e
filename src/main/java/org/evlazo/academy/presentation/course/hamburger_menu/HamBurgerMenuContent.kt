/*
 * Bundles the course hamburger menu's flags, course status, profile picture URL and callbacks into
 * a composable function object, and invoking it renders CardMenuContent with them. Every value is
 * fixed at construction, so a changed flag or status only appears once a new instance is built and
 * invoked. All callbacks except dismissal go straight through; dismissal is routed through
 * dismissAction together with the menu event handler.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

import androidx.compose.runtime.Composable

import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._main.data.MainActivityContract

/**
 * Holds inputs only and keeps no state of its own; every property is read inside invoke.
 */
internal class HamBurgerMenuContent(
    private val onDismissAction: () -> Unit,
    private val onHamburgerMenuEvent: (HamBurgerMenuContract.Event) -> Unit,
    private val onForumNavigationClick: () -> Unit,
    private val onTeamsNavigationClick: () -> Unit,
    private val onWalkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    private val isOverlayVisible: Boolean,
    private val enableScroll: Boolean,
    private val isDeviceInLandscape: Boolean,
    private val isMenuExpanded: Boolean,
    private val isWalkThroughEnabled: Boolean,
    private val courseStatus: CourseStatus,
    private val userProfilePicUrl: String,
    private val onFeedbackClick: () -> Unit,
    private val onAboutCourseClick: () -> Unit,
    private val onExitCourseClick: () -> Unit,
    private val onUnenrollCourseClick: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // enableScroll is passed as showMenuItems, not as a scroll setting. The dismiss lambda
        // delays the dismissAction call until CardMenuContent fires dismissal.
        CardMenuContent(
            onDismissAction = { dismissAction(onDismissAction, onHamburgerMenuEvent) },
            onForumNavigationClick = onForumNavigationClick,
            onHamburgerMenuEvent = onHamburgerMenuEvent,
            onTeamsNavigationClick = onTeamsNavigationClick,
            onWalkThroughEvent = onWalkThroughEvent,
            isOverlayVisible = isOverlayVisible,
            showMenuItems = enableScroll,
            isDeviceInLandscape = isDeviceInLandscape,
            isMenuExpanded = isMenuExpanded,
            isWalkThroughEnabled = isWalkThroughEnabled,
            courseStatus = courseStatus,
            userProfilePicUrl = userProfilePicUrl,
            onFeedbackClick = onFeedbackClick,
            onAboutCourseClick = onAboutCourseClick,
            onExitCourseClick = onExitCourseClick,
            onUnenrollCourseClick = onUnenrollCourseClick
        )
    }
}
