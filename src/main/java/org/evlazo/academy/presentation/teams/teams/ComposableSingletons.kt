/*
 * Holds a reusable composable lambda that draws an Add icon, with its content description taken
 * from the create-team navigation title string resource.
 */
package org.evlazo.academy.presentation.teams.teams

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

@Suppress("ktlint:standard:property-naming")
internal val lambda_1: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = stringResource(R.string.teams_team_create_navigation_title),
        )
    }
