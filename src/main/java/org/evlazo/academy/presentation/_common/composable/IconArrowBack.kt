/*
 * Draws a fixed 24 dp back-arrow icon that calls the given callback when tapped, with the tint and
 * extra modifiers chosen by the caller.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Renders a clickable arrow back icon, rotated according to the current layout direction.
 */
@Composable
fun IconArrowBack(
    tint: Color = Color.White,
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    // The caller's modifier goes first, then size fixes the 24 dp touch area, and rotate comes
    // last so it only turns the drawn arrow.
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = modifier
            .size(24.dp)
            .clickable { onBack() }
            .rotate(getArrowLocalRotation()),
        tint = tint,
    )
}
