/*
 * Supplies the rows for the team detail column as a LazyListScope builder. While the view model
 * reports loading, it emits a single progress row. Otherwise it emits five rows in a fixed order:
 * alert, team card, a spacer, members and discussions. viewModel.state is read when LazyColumn
 * runs the builder, not when TeamDetailItems is called.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

fun TeamDetailItems(
    viewModel: TeamDetailViewModel,
    userHasRemovedAlert: MutableState<Boolean>,
    navigator: DestinationsNavigator
): LazyListScope.() -> Unit {
    return {
        // Loading takes priority over any team data, so no other row appears until isLoading is
        // false.
        if (viewModel.state.isLoading) {
            item {
                // fillMaxHeight followed by wrapContentHeight centres the indicator vertically in
                // its row, and the test tag lets UI tests find it.
                CircularProgressIndicator(
                    strokeWidth = 5.dp,
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentHeight(
                            align = Alignment.CenterVertically
                        )
                        .testTag("loadingIndicatorTeam")
                )
            }
        } else {
            item {
                TeamAlertItem(viewModel, userHasRemovedAlert)
            }
            item {
                TeamCardItem(viewModel)
            }
            // This spacer adds to the column's 16 dp spacedBy gaps, so the card and the members
            // row end up 16 + 16 + 16 = 48 dp apart.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                TeamMembersItem(viewModel, navigator)
            }
            item {
                // This row may draw nothing, because TeamDiscussionsItem only draws when the team
                // has a discussion topic id.
                TeamDiscussionsItem(viewModel, navigator)
            }
        }
    }
}
