/*
 * Shows an info icon whose tap toggles a local visibility flag and also calls the caller's
 * onClick. While the flag is true, a Popup anchored to the icon's box draws the caller's content
 * on a gray rounded background.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700

/**
 * Info icon that opens the content in a popup below it; a tap on the icon or outside closes it.
 */
@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Held only in this composition, so the popup starts closed each time the tooltip enters the
    // screen.
    var isVisible by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // onClick runs on every tap, both when opening and when closing.
        Icon(
            painter = painterResource(AcademyIcon.assessmentInfoIcon),
            contentDescription = null,
            tint = gray700,
            modifier = Modifier
                .size(24.dp)
                .customRippleEffect(onClick = {
                    isVisible = !isVisible
                    onClick()
                })
        )
        if (isVisible) {
            // Popup offsets are IntOffset values in pixels, so the 72 px drop below the anchor
            // varies in dp with screen density.
            Popup(
                alignment = Alignment.TopEnd,
                offset = androidx.compose.ui.unit.IntOffset(0, 72),
                onDismissRequest = { isVisible = false }
            ) {
                Box(modifier = Modifier.background(gray700, RoundedCornerShape(8.dp))) {
                    content()
                }
            }
        }
    }
}
