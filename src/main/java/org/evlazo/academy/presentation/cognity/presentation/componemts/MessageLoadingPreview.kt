/*
 * Renders MessageLoading in the Compose preview, calling it with no arguments.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun MessageLoadingPlainPreview() {
    MessageLoading()
}
