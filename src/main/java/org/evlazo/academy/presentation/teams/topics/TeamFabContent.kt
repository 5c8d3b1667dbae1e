/*
 * Draws the floating action button for the team detail screen. A derived scroll flag decides
 * whether the button is extended, and the user's membership selects both its label and icon. The
 * click goes to TeamJoinAction, which either opens the post sheet or asks to join.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.R
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TeamFabContent(
    isAccessibilityEnabled: Boolean,
    viewModel: TeamDetailViewModel,
    lazyListState: LazyListState,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    bottomSheetState: ModalBottomSheetState,
) {
    // derivedStateOf recomposes only when the scroll flag flips, not on every scroll frame;
    // remember keeps one derived state per composition.
    val scrollInProgress by remember {
        derivedStateOf(ListScrollInProgress(lazyListState))
    }
    // The FAB is hidden entirely when accessibility is enabled or the state disables it.
    if (!isAccessibilityEnabled && viewModel.state.isFabButtonEnabled) {
        // Example: a member mid-scroll sees a collapsed button with the PostAdd icon; a non-member
        // at rest sees the extended join label with PersonAdd.
        AnimatedFab(
            extended = !scrollInProgress,
            stringId = if (viewModel.state.isUserMember) R.string.discussions_post_add
            else R.string.teams_team_join_alert_primary_action,
            imageVector = if (viewModel.state.isUserMember) Icons.Default.PostAdd
            else Icons.Default.PersonAdd,
            onClick = TeamJoinAction(
                viewModel = viewModel,
                scope = scope,
                focusRequester = focusRequester,
                bottomSheetState = bottomSheetState
            )
        )
    }
}
