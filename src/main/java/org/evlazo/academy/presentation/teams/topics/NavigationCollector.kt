/*
 * Listens to team detail navigation and hides the modal bottom sheet on CloseBottomSheet, ignoring
 * every other navigation value.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.teams.team.TeamDetailContract

class NavigationCollector(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : FlowCollector<TeamDetailContract.Navigation> {
    override suspend fun emit(value: TeamDetailContract.Navigation) {
        if (value == TeamDetailContract.Navigation.CloseBottomSheet) {
            // hide suspends while the sheet animates, so launching it lets emit return without
            // waiting.
            scope.launch { bottomSheetState.hide() }
        }
    }
}
