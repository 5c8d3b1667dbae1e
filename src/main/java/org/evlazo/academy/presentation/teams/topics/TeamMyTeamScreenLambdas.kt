/*
 * Supplies the my-team list's loading row and divider as top-level lambdas with a LazyItemScope
 * receiver, so they fit lazy-list item slots.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.LoadingRow

internal val teamMyTeamLoading: @Composable LazyItemScope.() -> Unit = {
    LoadingRow()
}

/**
 * The vertical padding puts 16dp of space above and below the line.
 */
internal val teamMyTeamDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.padding(vertical = 16.dp)
    )
}
