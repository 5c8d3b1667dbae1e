/*
 * Card wrapper that places the given content inside a full-width white Surface with 3 dp
 * elevation, nested in a Box.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun WalkThroughCardContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The caller's modifier applies only to this outer Box.
    Box(modifier = modifier) {
        // The Surface always fills the Box's width, whatever modifier is passed.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            elevation = 3.dp
        ) {
            content()
        }
    }
}
