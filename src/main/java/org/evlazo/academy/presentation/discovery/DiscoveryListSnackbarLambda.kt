/*
 * Draws the message in the given SnackbarData on a white background and leaves the other Snackbar
 * settings at their defaults.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val lambda_DiscoveryListSnackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        snackbarData = data,
        backgroundColor = Color.White
    )
}
