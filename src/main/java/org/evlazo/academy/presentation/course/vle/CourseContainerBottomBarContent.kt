/*
 * Draws the course reader's bottom bar as a composable function object. It passes the reader state
 * and event callback unchanged to VleBottomBar.
 */
package org.evlazo.academy.presentation.course.vle

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.shapes.ParabolaShape

internal class CourseContainerBottomBarContent(
    private val onEventSent: (CourseReaderContract.Event) -> Unit,
    private val courseState: CourseReaderContract.State,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        VleBottomBar(
            modifier = Modifier
                .requiredHeight(56.dp)
                .shadow(elevation = 8.dp, shape = ParabolaShape(), clip = true)
                .background(Color.White),
            onEventSent = onEventSent,
            state = courseState
        )
    }
}
