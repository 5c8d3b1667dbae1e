/*
 * Loads one discussion post and its responses into a single Compose-observed state, and handles
 * replies, votes and scroll-driven comment requests for that screen. Arguments read from the
 * SavedStateHandle at construction start the profile, post and comments requests. Each request is
 * a flow launched in viewModelScope, and its Loading, Success and Failure results are copied into
 * state. The profile and the post both feed isVoteEnabled, so whichever arrives second computes
 * the final value. Navigation events go out through a channel, and clearing the view model clears
 * the discussions cache.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.discussions.AddResponse
import org.evlazo.academy.domain.interactors.discussions.GetPost
import org.evlazo.academy.domain.interactors.discussions.GetPostResponses
import org.evlazo.academy.domain.interactors.discussions.HandleUserVotePost
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse
import org.evlazo.academy.domain.interactors.team.ClearTeamLocalCache
import org.evlazo.academy.domain.interactors.team.TeamType
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class TeamDiscussionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPost: GetPost,
    private val getPostResponses: GetPostResponses,
    private val addComment: AddResponse,
    private val addVotePost: HandleUserVotePost,
    private val addCommentVote: HandleUserVoteResponse,
    private val clearTeamLocalCache: ClearTeamLocalCache,
    private val getUserProfile: GetUserProfile
) : ViewModel() {

    /**
     * Passed as the position argument of every comments request, so it ties scroll events to later
     * fetches, including the refresh after a reply; it starts at 0 and changes only through
     * OnChangeScrollPosition.
     */
    private var listScrollPosition = 0

    /**
     * Every update replaces the whole State through copy, so each field change is one assignment
     * that Compose observes.
     */
    var state by mutableStateOf(TeamDiscussionContract.State())

    /**
     * A default Channel has no buffer, so send suspends until the UI collects the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<TeamDiscussionContract.Navigation>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // The profile request starts before the post request. If the post arrives first, its
        // author is compared with a null profile, and isVoteEnabled is computed again when the
        // profile arrives.
        requestUserProfile()

        // Both ids must be present; if either is missing, no post or comments are requested and
        // courseId and discussionId keep their State defaults.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("discussionId")?.let { discussionId ->
                state = state.copy(
                    courseId = courseId,
                    discussionId = discussionId,
                )
                // The ids are stored in state first because later votes, replies and scroll
                // requests read them from state, not from an event.
                onEvent(
                    TeamDiscussionContract.Event.RequestDiscussion(
                        courseId,
                        discussionId
                    )
                )
                onEvent(TeamDiscussionContract.Event.RequestComments(discussionId))
            }
        }

        // Read separately from the ids, so membership is set even when the ids are missing.
        savedStateHandle.get<Boolean>("isMemberOfThisTopic")?.let {
            state = state.copy(isMemberOfThisTopic = it)
        }
    }

    private fun requestUserProfile() {
        // The flow stays collected for the view model's lifetime; every Success replaces the
        // profile and, once a post is loaded, recomputes isVoteEnabled, while Loading and Failure
        // are ignored.
        getUserProfile.invoke().onEach {
            if (it is Result.Success) {
                state = state.copy(userProfile = it.value)
                state.discussion?.let { post ->
                    state = state.copy(
                        isVoteEnabled = post.authorName != state.userProfile?.preferredName
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the cached discussions data when the screen's view model is destroyed.
        clearTeamLocalCache.invoke(TeamType.Discussions)
    }

    fun onEvent(event: TeamDiscussionContract.Event) {
        when (event) {
            is TeamDiscussionContract.Event.RequestDiscussion -> {
                requestDiscussion(event.courseId, event.discussionId)
            }
            is TeamDiscussionContract.Event.RequestComments -> {
                requestComments(event.discussionId)
            }
            is TeamDiscussionContract.Event.PostReply -> {
                requestAddReply()
            }
            is TeamDiscussionContract.Event.RequestVote -> requestVote(event.post)
            is TeamDiscussionContract.Event.RequestCommentVote -> requestCommentVote(event.response)
            is TeamDiscussionContract.Event.OnChangeScrollPosition -> {
                onChangeScrollPosition(event.index)
            }
            is TeamDiscussionContract.Event.UpdateReply -> {
                updateReply(event.reply)
            }
        }
    }

    private fun updateReply(reply: String) {
        state = state.copy(reply = reply)
    }

    private fun onChangeScrollPosition(position: Int) {
        // Each position change starts a new request with that position, and its results merge by
        // id into the existing comments instead of replacing them.
        listScrollPosition = position
        requestComments(state.discussionId)
    }

    private fun requestVote(post: DiscussionPostModel) {
        // Only Success changes state: the post is cleared, then replaced by the returned one.
        // isVoteEnabled is not recomputed here, and Loading or Failure leave the current post in
        // place.
        addVotePost.invoke(state.courseId, post).onEach { result ->
            if (result is Result.Success) {
                state = state.copy(
                    discussion = null,
                )
                state = state.copy(
                    discussion = result.value
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun requestCommentVote(response: DiscussionResponseModel) {
        val courseId = state.courseId
        // The current comment list goes to the interactor, and a Success value replaces the whole
        // list without merging, unlike requestComments.
        addCommentVote.invoke(response, state.comments, courseId)
            .onEach { result ->
                if (result is Result.Success) {
                    state = state.copy(
                        comments = emptyList(),
                    )
                    state = state.copy(
                        comments = result.value
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * isSubmitCommentOngoing tracks only the reply submission, separate from isLoading (post) and
     * isCommentsLoading (comments).
     */
    private fun requestAddReply() {
        // The reply text is read once, when the call starts, so edits made while the submission
        // runs are not sent.
        addComment.invoke(state.courseId, state.discussionId, state.reply).onEach { result ->
            when (result) {
                is Result.Failure -> {
                    state = state.copy(isSubmitCommentOngoing = false)
                }
                Result.Loading -> {
                    state = state.copy(isSubmitCommentOngoing = true)
                }
                is Result.Success -> {
                    // send suspends until the UI receives the event, so the refresh and the reply
                    // reset below wait for it.
                    _uiEvent.send(TeamDiscussionContract.Navigation.CloseBottomSheet)
                    // forceRefresh is true only here, so the new reply is fetched again rather
                    // than served from earlier results.
                    requestComments(discussionId = state.discussionId, forceRefresh = true)
                    state = state.copy(
                        isSubmitCommentOngoing = false,
                        reply = ""
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestDiscussion(courseId: String, discussionId: String) {
        // Loading turns isLoading on, and Failure only turns it off, so a post that is already
        // loaded stays shown.
        getPost.execute(courseId, discussionId).onEach { result ->
            when (result) {
                is Result.Failure -> {
                    state = state.copy(isLoading = false)
                }
                Result.Loading -> {
                    state = state.copy(isLoading = true)
                }
                is Result.Success ->
                    state = with(result.value) {
                        state.copy(
                            discussion = this,
                            isVoteEnabled = this.authorName != state.userProfile?.preferredName,
                            isLoading = false
                        )
                    }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestComments(discussionId: String, forceRefresh: Boolean = false) {
        // Failure clears only the loading flag and keeps the comments already shown.
        getPostResponses.invoke(discussionId, listScrollPosition, forceRefresh)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        state = state.copy(isCommentsLoading = false)
                    }
                    Result.Loading -> {
                        state = state.copy(isCommentsLoading = true)
                    }
                    is Result.Success -> {
                        // New results are merged by id: each comment keeps its list position and
                        // takes the newest copy. For example, loaded [a, b] plus fetched [b', c]
                        // gives [a, b', c]. A refetch therefore adds unseen comments and replaces
                        // entries that are already loaded.
                        val updateList = state.comments + result.value.data
                        val duplicatesRemoved =
                            updateList.associateBy { comment -> comment.id }.values.toList()
                        state = state.copy(
                            isCommentsLoading = false,
                            comments = duplicatesRemoved
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }

}
