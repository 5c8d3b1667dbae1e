/*
 * Provides two Compose previews: a standalone white upward-arrow icon labelled Send with 8 dp
 * padding, and MessageInput shown with its selection field disabled.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun SendIconPreview() {
    val modifier = Modifier.padding(8.dp)

    Icon(
        imageVector = Icons.Default.ArrowUpward,
        contentDescription = "Send",
        modifier = modifier,
        tint = Color.White
    )
}

@Preview
@Composable
fun MessageInputPreview() {
    // Both callbacks are empty lambdas, so sending a message or focusing the text field in the
    // preview triggers nothing.
    MessageInput(
        modifier = Modifier,
        isEnableSelectionField = false,
        onSendMessage = {},
        onTextFieldFocused = {}
    )
}
