/*
 * Renders a team discussion as a Compose content lambda that takes the scaffold's padding. It
 * draws a lazy column with the discussion question, its comments in bordered cards, a loading row
 * while comments load, and a trailing spacer. Votes and scroll positions go back to the view model
 * as contract events. Tapping into a comment navigates to the comment screen with the course id,
 * the membership flag and that response.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.presentation._common.ui.LoadingRow
import org.evlazo.academy.presentation._common.ui.neutral70
import org.evlazo.academy.presentation.destinations.TeamCommentScreenDestination
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionAnswer
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionQuestion

/**
 * Implementing the composable function type lets an instance be passed wherever a padding-taking
 * content lambda is expected; Compose calls invoke with the scaffold padding.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal class TeamDiscussionScreenContent(
  private val lazyListState: LazyListState,
  private val viewModel: TeamDiscussionViewModel,
  private val scope: CoroutineScope,
  private val isAccessibilityEnabled: Boolean,
  private val focusRequester: FocusRequester,
  private val bottomSheetState: ModalBottomSheetState,
  private val scrollInProgress: State<Boolean>,
  private val navigator: DestinationsNavigator,
) : @Composable (PaddingValues) -> Unit {
  @Composable
  override fun invoke(paddingValues: PaddingValues) {
    // Start and end padding are fixed at 16dp, while top and bottom come from the scaffold so the
    // first and last items clear its bars; items are spaced 16dp apart.
    LazyColumn(
      modifier = Modifier.background(Color.White).fillMaxSize(),
      state = lazyListState,
      contentPadding =
        PaddingValues(
          start = 16.dp,
          top = paddingValues.calculateTopPadding(),
          end = 16.dp,
          bottom = paddingValues.calculateBottomPadding()
        ),
      verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      // When the state has no discussion, the question, comments and loading row are all skipped,
      // leaving only the trailing spacer.
      viewModel.state.discussion?.let {
        val teamDiscussion = it
        item {
          DiscussionQuestion(
            topic = teamDiscussion,
            onOptionClick = {},
            onLikeAction = {
              if (viewModel.state.isVoteEnabled) {
                // Reached only while isVoteEnabled is true; otherwise a like tap on the question
                // does nothing.
                viewModel.onEvent(TeamDiscussionContract.Event.RequestVote(teamDiscussion))
              }
            }
          )
        }
        // Each comment item composed while a scroll is in progress reports its index to the view
        // model; items composed when no scroll is running report nothing.
        itemsIndexed(viewModel.state.comments) { index, response ->
          if (scrollInProgress.value == true) {
            viewModel.onEvent(TeamDiscussionContract.Event.OnChangeScrollPosition(index))
          }
          Card(
            modifier =
              Modifier.clip(RoundedCornerShape(size = 8.dp))
                .border(
                  BorderStroke(1.dp, neutral70),
                  shape = RoundedCornerShape(size = 8.dp)
                )
          ) {
            // The sub-comment callback reads courseId and isMemberOfThisTopic from state when
            // tapped, not when the item was composed.
            DiscussionAnswer(
              response = response,
              onLike = {
                viewModel.onEvent(TeamDiscussionContract.Event.RequestCommentVote(response))
              },
              toSubComments = {
                navigator.navigate(
                  TeamCommentScreenDestination(
                    courseId = viewModel.state.courseId,
                    isMemberOfThisTopic = viewModel.state.isMemberOfThisTopic,
                    response = response
                  )
                )
              },
              onOptionClick = {}
            )
          }
        }
        // The loading row follows the last comment, so it appears at the bottom of the current
        // list.
        if (viewModel.state.isCommentsLoading) {
          item { LoadingRow() }
        }
      }
      // This 100dp spacer is always the last item, even when there is no discussion.
      item { Box(modifier = Modifier.fillMaxWidth().height(100.dp)) }
    }
  }
}
