/*
 * Shows a SnackbarHost for the given state and draws each snackbar it displays with the
 * white-background snackbar lambda.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal val lambda_DiscoveryListSnackbarHostLambda: @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(
        hostState = it,
        snackbar = lambda_DiscoveryListSnackbarLambda
    )
}
