/*
 * Backs a comment thread under one discussion response, taking the response, course id and
 * membership flag from SavedStateHandle and then paging in its sub-post replies. The UI calls
 * onEvent, which routes to private handlers. All but updateReply collect a use-case Flow in
 * viewModelScope, and every handler replaces the single Compose-observable state with a copy.
 * Posting a reply forces a reload, sends a one-shot navigation event and raises the response's
 * reply count. listScrollPosition is shared by scroll events and every reload.
 */
package org.evlazo.academy.presentation.teams.comment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.discussions.AddComment
import org.evlazo.academy.domain.interactors.discussions.GetSubPostResponses
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.data.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TeamCommentViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val getSubPostResponses: GetSubPostResponses,
  private val addComment: AddComment,
  private val addVoteResponse: HandleUserVoteResponse,
  private val getUserProfile: GetUserProfile
) : ViewModel() {

  var state: TeamCommentContract.State by mutableStateOf(TeamCommentContract.State())
  /**
   * Channel() is a rendezvous channel, so send suspends until the UI collects the event.
   */
  private val _uiEvent: Channel<TeamCommentContract.Navigation> = Channel()
  val uiEvent: Flow<TeamCommentContract.Navigation> = _uiEvent.receiveAsFlow()
  /**
   * Last list index reported by the UI. It is passed with every sub-post request, including the
   * forced reload after posting, and starts at 0 for the first load.
   */
  private var listScrollPosition = 0

  init {
    requestUserProfile()
    // Comments load only when both courseId and response are present. Otherwise state.response
    // stays null and later reloads return early.
    savedStateHandle.get<String>("courseId")?.let { courseId ->
      val response = savedStateHandle.get<DiscussionResponseModel>("response")
      response?.let {
        state = state.copy(response = response, courseId = courseId)
        requestSubPostResponses()
      }
    }

    savedStateHandle.get<Boolean>("isMemberOfThisTopic")?.let { isMemberOfThisTopic ->
      state = state.copy(isMemberOfThisTopic = isMemberOfThisTopic)
    }
  }

  fun onEvent(event: TeamCommentContract.Event) {
    when (event) {
      is TeamCommentContract.Event.PostReply -> requestAddComment()
      is TeamCommentContract.Event.RequestVote -> requestVote(event.response)
      is TeamCommentContract.Event.OnChangeScrollPosition -> onChangeScrollPosition(event.index)
      is TeamCommentContract.Event.UpdateReply -> updateReply(event.reply)
    }
  }

  private fun requestUserProfile() {
    getUserProfile().onEach { dataState ->
      when (dataState) {
        is Result.Success -> {
          state = state.copy(userProfile = dataState.value)
        }
        is Result.Failure -> {
        }
        Result.Loading -> {
        }
      }
    }.launchIn(viewModelScope)
  }

  private fun updateReply(reply: String) {
    state = state.copy(reply = reply)
  }

  private fun onChangeScrollPosition(index: Int) {
    listScrollPosition = index
    // Each change starts a new request without cancelling earlier ones. Overlapping results are
    // deduplicated by the id merge in requestSubPostResponses.
    requestSubPostResponses()
  }

  private fun requestVote(response: DiscussionResponseModel) {
    // The current comment list is handed to the interactor, and its result replaces state.comments
    // wholesale instead of being merged.
    addVoteResponse(response, state.comments, state.courseId).onEach { dataState ->
      when (dataState) {
        is Result.Success -> {
          // Clear the list first so the updated comments are published as a new state
          state = state.copy(comments = listOf())
          state = state.copy(comments = dataState.value)
        }
        is Result.Failure -> {
        }
        Result.Loading -> {
        }
      }
    }.launchIn(viewModelScope)
  }

  private fun requestSubPostResponses(forceRefresh: Boolean = false) {
    // Both guards return silently, so no loading flag is set when there is nothing to fetch.
    val response = state.response ?: return
    val responseId = response.id ?: return
    // associateBy keeps each id's first position but its last value. For example, existing [a1,
    // b1] plus fetched [b2, c] gives [a1, b2, c].
    getSubPostResponses(responseId, listScrollPosition, forceRefresh).onEach { dataState ->
      state = when (dataState) {
        is Result.Success -> state.copy(isCommentsLoading = false, comments = (state.comments + dataState.value).associateBy { it.id }.values.toList())
        is Result.Failure -> state.copy(isCommentsLoading = false)
        Result.Loading -> state.copy(isCommentsLoading = true)
      }
    }.launchIn(viewModelScope)
  }

  private fun requestAddComment() {
    val response = state.response ?: return
    addComment(state.courseId, response.id, state.reply).onEach { dataState ->
      when (dataState) {
        is Result.Success -> {
          // Refreshed results are merged by id, keeping each comment's list position, so
          // comments already in the list are replaced by refreshed ones with the same
          // id.
          requestSubPostResponses(true)
          // Because the channel is rendezvous, the state updates below wait until the UI has
          // received this event.
          _uiEvent.send(TeamCommentContract.Navigation.CloseBottomSheet)
          // Clear the response first so the same instance with the new count is published again
          state = state.copy(isSubmitCommentOngoing = false, response = null)
          // The increment changes the same object the previous state held, not a copy.
          response.responseCount = response.responseCount.inc()
          state = state.copy(reply = "", response = response)
        }
        is Result.Failure -> state = state.copy(isSubmitCommentOngoing = false)
        // On failure the flag is cleared but reply is kept, so the typed text survives for another
        // attempt.
        Result.Loading -> state = state.copy(isSubmitCommentOngoing = true)
      }
    }.launchIn(viewModelScope)
  }
}
