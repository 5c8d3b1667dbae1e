package org.evlazo.academy.presentation.course.hamburger_menu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._main.data.MainActivityContract

// Content of the expanded menu shown inside an AnimatedVisibility block
private class CardMenuExpandedSection(
    private val maxMenuWidth: Dp,
    private val onDismissAction: () -> Unit,
    private val courseStatus: CourseStatus,
    private val onFeedbackClick: () -> Unit,
    private val onAboutCourseClick: () -> Unit,
    private val onUnenrollCourseClick: () -> Unit,
    private val isWalkThroughEnabled: Boolean,
    private val onWalkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) : @Composable ((AnimatedVisibilityScope) -> Unit) {
    /**
     * A composable invoke lets an instance be passed directly as AnimatedVisibility content.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Menu width is capped at maxMenuWidth but may be narrower. The section is always laid out
        // as in portrait. Each click calls its matching constructor callback once.
        HamburgerMenuExpandedSection(
            modifier = Modifier.widthIn(max = maxMenuWidth),
            onDismissAction = onDismissAction,
            courseStatus = courseStatus,
            onFeedbackClick = { onFeedbackClick() },
            onAboutCourseClick = { onAboutCourseClick() },
            onUnenrollCourseClick = { onUnenrollCourseClick() },
            isWalkThroughEnabled = isWalkThroughEnabled,
            isDeviceInLandscape = false,
            onWalkThroughEvent = { walkThroughEvent -> onWalkThroughEvent(walkThroughEvent) },
        )
    }
}
