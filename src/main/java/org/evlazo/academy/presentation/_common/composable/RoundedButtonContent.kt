/*
 * Lays out a button row as an optional left icon, an 8.dp padded text and an optional right icon.
 * A 4.dp spacer is emitted only next to an icon that is present.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

internal class RoundedButtonContent(
    private val leftIcon: (@Composable () -> Unit)?,
    private val textStyle: TextStyle?,
    private val text: String,
    private val rightIcon: (@Composable () -> Unit)?
) {

    @Composable
    fun RowScope.invoke() {
        // A null leftIcon skips both the icon and its spacer.
        leftIcon?.let {
            it()
            Spacer(modifier = Modifier.padding(4.dp))
        }
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            // A custom style is merged over the theme's button style
            style =
            textStyle?.let {
                // Theme values are kept for any attribute the custom style leaves unspecified, so
                // a style that sets only a color keeps the theme's font size.
                MaterialTheme.typography.button + it
            } ?: MaterialTheme.typography.button
        )
        rightIcon?.let {
            Spacer(modifier = Modifier.padding(4.dp))
            it()
        }
    }
}
