/*
 * Renders CognitySheetContent in the Compose preview, passing a callback that ignores both of its
 * arguments.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun CognitySheetContentPreview() {
    CognitySheetContent { _, feedbackMessage ->
    }
}
