/*
 * Wraps any composable content in a full-width elevated card inset 16dp horizontally, then follows
 * it with a spacer.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun EmptyCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp),
        elevation = 6.dp
    ) {
        content()
    }
    // The spacer sits outside the Card, so the gap is added after each card in the caller's layout
    // rather than inside the card.
    Spacer(modifier = Modifier.padding(8.dp))
}

@Preview(showBackground = true)
@Composable
private fun EmptyCardPreview() {
    EmptyCard {}
}
