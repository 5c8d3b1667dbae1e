/*
 * Wraps the award disclaimer text in a full-width card with rounded corners and a coloured shadow.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import org.evlazo.academy.presentation._common.ui.blue350

@Composable
fun DisclaimerComponent() {
    // The 20 dp shadow uses blue350 for both the ambient and spot colours, which tints the glow
    // around the card with its 8 dp corners.
    Card(
        modifier = Modifier.fillMaxWidth()
            .shadow(elevation = 20.dp, ambientColor = blue350, spotColor = blue350),
        shape = RoundedCornerShape(8.dp)
    ) { AwardDisclaimerText() }
}
