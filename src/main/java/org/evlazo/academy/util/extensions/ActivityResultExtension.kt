/*
 * Gives Compose code a registerForActivityResult name that delegates to
 * rememberLauncherForActivityResult, so the launcher survives recomposition.
 */
package org.evlazo.academy.util.extensions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

@Composable
fun <I, O> registerForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> = rememberLauncherForActivityResult(contract, onResult)
