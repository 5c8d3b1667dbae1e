/*
 * Keeps the team detail screen's composable content as top-level lambda values, created once, so
 * the same instances can be handed to lazy-list items and icon slots on every recomposition.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonRemove
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.LoadingScreen

internal val teamDetailLeaveIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.PersonRemove,
        contentDescription = stringResource(R.string.a11y_team_leave_team)
    )
}

/**
 * The LazyItemScope receiver lets this be passed directly as lazy-list item content, where the
 * full LoadingScreen is shown.
 */
internal val teamDetailLoading: @Composable LazyItemScope.() -> Unit = {
    LoadingScreen()
}

internal val teamDetailDivider: @Composable LazyItemScope.() -> Unit = {
    Divider()
}
