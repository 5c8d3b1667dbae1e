/*
 * Provides the topics screen's reusable composable pieces as top-level lambdas: an add icon
 * labelled with the team-creation title, plus loading, error and spacer content with LazyItemScope
 * receivers for use as lazy-list items.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.LoadingRow

/**
 * Without a receiver, this fits a plain composable slot rather than list item content.
 */
internal val teamTopicsCreateIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = stringResource(R.string.teams_team_create_navigation_title)
    )
}

internal val teamTopicsLoading: @Composable LazyItemScope.() -> Unit = {
    LoadingRow()
}

/**
 * Shows only a generic message, since no error detail reaches this lambda.
 */
internal val teamTopicsError: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(R.string.general_error_occurred))
}

internal val teamTopicsSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}
