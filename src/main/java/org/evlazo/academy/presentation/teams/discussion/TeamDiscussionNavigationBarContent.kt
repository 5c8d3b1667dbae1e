/*
 * Renders the team discussion's top bar, passing the navigator and the discussion title to
 * TeamNavigationBar. When accessibility is on and the user is a topic member, the bar also gets an
 * add-reply icon button that opens the reply bottom sheet.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.evlazo.academy.R
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar

@OptIn(ExperimentalMaterialApi::class)
internal class TeamDiscussionNavigationBarContent(private val navigator: DestinationsNavigator, private val viewModel: TeamDiscussionViewModel, private val isAccessibilityEnabled: Boolean, private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) {
   @Composable
   operator fun invoke() {
      // The discussion can be null, and then a null title is passed to TeamNavigationBar.
      val discussion = viewModel.state.discussion
      TeamNavigationBar(navigator, discussion?.title) {
         // With accessibility enabled the reply sheet is opened from the navigation bar instead of the FAB.
         if (isAccessibilityEnabled && viewModel.state.isMemberOfThisTopic) {
            // Unlike the FAB, this button only shows the sheet and requests no focus. show()
            // suspends, so it runs in a coroutine on the given scope.
            IconButton(onClick = { scope.launch { bottomSheetState.show() } }) {
               // This reuses the FAB's label string, so screen readers announce the same action.
               Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.discussions_response_add))
            }
         }
      }
   }

}
