/*
 * Draws a full-width white card with 16dp rounded corners and a 4dp blue-tinted shadow, which has
 * no content inside yet; the preview function renders it with no arguments.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import org.evlazo.academy.presentation._common.ui.blue350

@Composable
fun LeaderboardMessageCard() {
    // The shadow and the Surface share the same 16dp rounded shape, so the shadow's outline
    // matches the card's corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth().shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = blue350, /* updates soft shadow */
                spotColor = blue350 /* updates hard shadow */
            ),
            shape = RoundedCornerShape(16.dp),
            color = Color.White
    ) {

    }
}

@Composable
fun LeaderboardMessageCardPreview() {
    LeaderboardMessageCard()
}
