/*
 * Builds the body of the Scaffold as a lambda that takes the padding Scaffold supplies. The body
 * is a scrolling column with 16 dp of padding and 16 dp gaps, and TeamDetailItems supplies its
 * rows.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

/**
 * Not composable itself: it only captures its arguments and returns the lambda, so no UI is built
 * until Scaffold calls that lambda.
 */
fun TeamDetailContent(
    lazyListState: LazyListState,
    viewModel: TeamDetailViewModel,
    userHasRemovedAlert: MutableState<Boolean>,
    navigator: DestinationsNavigator
): @Composable (PaddingValues) -> Unit {
    return {
        // The same lazyListState is also handed to TeamFabContent in TeamDetailScaffold, so the
        // button and this column share one list state.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = TeamDetailItems(
                viewModel,
                userHasRemovedAlert,
                navigator
            )
        )
    }
}
