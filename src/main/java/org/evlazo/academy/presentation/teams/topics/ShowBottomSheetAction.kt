/*
 * Opens the modal bottom sheet; show() suspends during the animation, so TeamJoinAction calls this
 * from scope.launch.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ShowBottomSheetAction(
    bottomSheetState: ModalBottomSheetState,
) {
    bottomSheetState.show()
}
