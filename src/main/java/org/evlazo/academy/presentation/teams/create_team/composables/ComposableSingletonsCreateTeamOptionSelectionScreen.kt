/*
 * Holds two composable lambdas as fields of a singleton object. Each is built once by
 * composableLambdaInstance under a fixed key and cast to a plain composable function type, so code
 * that refers to them reuses the same instances.
 */
package org.evlazo.academy.presentation.teams.create_team.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CreateTeamOptionSelectionScreenKt` {
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 692026822,
        tracked = false,
        block = @Composable {

        },
    ) as @Composable () -> Unit

    internal var `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        key = -1241723804,
        tracked = false,
        block = @Composable {
            // The contentDescription is null, so accessibility services get no label for this
            // close icon.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        },
    ) as @Composable () -> Unit
}
