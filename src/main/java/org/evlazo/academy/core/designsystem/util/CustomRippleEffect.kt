/*
 * Wraps a modifier in a clickable that draws a ripple in the given color, default blue550. If a
 * long-click handler is supplied it switches to combinedClickable and sends long-press haptic
 * feedback before that handler runs. composed gives each call site its own remembered interaction
 * source and ripple.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.core.designsystem.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import org.evlazo.academy.core.designsystem.helper.HapticFeedbackHelper
import org.evlazo.academy.presentation._common.ui.blue550

fun Modifier.customRippleEffect(
    rippleColor: Color = blue550,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) = composed {
    // The branch is chosen on each composition. With a null onLongClick a plain clickable is used,
    // so no long-press gesture or haptic feedback exists.
    if (onLongClick != null) {
        // The context is captured during composition because the long-click lambda later runs
        // outside composition, where LocalContext cannot be read.
        val context = LocalContext.current
        // remember keeps the same interaction source across recompositions, so an active press and
        // its ripple survive a recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        val indication = rememberRipple(color = rippleColor)

        combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onClick() },
            onLongClick = {
                // Give haptic feedback before running the long-click action
                HapticFeedbackHelper.performLongPressHapticFeedback(context)
                onLongClick()
            },
        )
    } else {
        val interactionSource = remember { MutableInteractionSource() }

        val indication = rememberRipple(color = rippleColor)

        clickable(
            interactionSource = interactionSource,
            indication = indication,
            onClick = { onClick() }
        )
    }
}
