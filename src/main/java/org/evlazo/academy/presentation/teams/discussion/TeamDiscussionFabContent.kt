/*
 * Draws the add-reply floating action button for a team discussion. It appears only when
 * accessibility is off and the user is a member of the topic. Tapping it opens the reply bottom
 * sheet and requests focus through the shared FocusRequester.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.evlazo.academy.R
import org.evlazo.academy.presentation.discussion.posts.AnimatedFab

@OptIn(ExperimentalMaterialApi::class)
internal class TeamDiscussionFabContent(private val isAccessibilityEnabled: Boolean, private val viewModel: TeamDiscussionViewModel, private val scrollInProgress: State<Boolean>, private val scope: CoroutineScope, private val focusRequester: FocusRequester, private val bottomSheetState: ModalBottomSheetState) {
   @Composable
   operator fun invoke() {
      // This is the navigation bar's check with the accessibility flag negated, so the FAB and the
      // bar's add button never show together.
      if (!isAccessibilityEnabled && viewModel.state.isMemberOfThisTopic) {
         // The FAB collapses while a scroll is in progress. show() suspends, so it runs in a
         // launched coroutine, and focus is requested at once without waiting for the sheet to
         // open.
         AnimatedFab(extended = !scrollInProgress.value, stringId = R.string.discussions_response_add, onClick = { scope.launch { bottomSheetState.show() }; focusRequester.requestFocus() })
      }
   }

}
