package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Bottom bar of the VLE reader: the content sits at the bottom centre, with a wider
// horizontal inset in landscape.
@Composable
fun VleBottomBar(
    modifier: Modifier = Modifier,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    state: CourseReaderContract.State
) {
    // The caller's modifier sizes and places this outer Box, while the content gets its own fixed
    // inset, so callers cannot override the side padding.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // Events are forwarded unchanged; the inset is symmetric, so landscape removes 128dp of
        // width versus 32dp in portrait.
        VleBottomBarContent(
            modifier = Modifier.padding(
                start = if (state.isLandscape) 64.dp else 16.dp,
                end = if (state.isLandscape) 64.dp else 16.dp
            ),
            onEventSent = { event -> onEventSent(event) },
            state = state
        )
    }
}
