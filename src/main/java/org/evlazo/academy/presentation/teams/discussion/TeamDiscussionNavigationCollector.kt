/*
 * Collects the discussion's navigation events and acts only on CloseBottomSheet. It hides the
 * software keyboard first and then the reply bottom sheet. Every other Navigation value is
 * ignored.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionContract.Navigation

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
internal class TeamDiscussionNavigationCollector<T>(private val keyboardController: SoftwareKeyboardController?, private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) : FlowCollector<Navigation> {
   override suspend fun emit(
      value: Navigation
   ) {
      if (value == Navigation.CloseBottomSheet) {
         // If keyboardController is null, only the sheet is hidden.
         this@TeamDiscussionNavigationCollector.keyboardController?.hide()
         // hide() suspends, so it is launched on the given scope and emit returns without waiting
         // for the sheet to close.
         this@TeamDiscussionNavigationCollector.scope.launch { this@TeamDiscussionNavigationCollector.bottomSheetState.hide() }

      }
   }

}
