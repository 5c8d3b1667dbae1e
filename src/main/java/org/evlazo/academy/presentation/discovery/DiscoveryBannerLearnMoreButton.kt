/*
 * Draws a full-width, pill-shaped outlined button labelled "Learn More" that passes each click
 * straight to the caller's callback and keeps no state.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun DiscoveryBannerLearnMoreButton(
    onClickOnLearnMore: () -> Unit
) {
    // The border takes the theme's primary colour at composition, and padding comes before
    // fillMaxWidth, so the 8dp gap sits above the button.
    OutlinedButton(
        onClick = { onClickOnLearnMore() },
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        shape = CircleShape,
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colors.primary
        ),
        content = { Text("Learn More") }
    )
}
