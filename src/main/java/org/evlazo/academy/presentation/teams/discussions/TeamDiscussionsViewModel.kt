/*
 * Drives a discussion screen for one course topic. On creation it reads courseId and topicId from
 * the saved state, loads the first page of posts and records whether the user is a member of the
 * topic. UI actions arrive through onEvent, which routes them to paging, posting or scroll
 * tracking. Each request collects a use-case flow in viewModelScope and rewrites the shared
 * Compose state, while one-off navigation signals go out through a channel exposed as a flow.
 */
package org.evlazo.academy.presentation.teams.discussions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.evlazo.academy.domain.interactors.discussions.AddPost
import org.evlazo.academy.domain.interactors.discussions.GetPostFromCategory
import org.evlazo.academy.domain.interactors.team.GetIsMemberOfThisTopic
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class TeamDiscussionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getDiscussions: GetPostFromCategory,
    private val addPost: AddPost,
    private val getIsMemberOfThisTopic: GetIsMemberOfThisTopic
) : ViewModel() {
    /**
     * Page cursor passed to getDiscussions. It starts at 0 and only scroll events change it.
     */
    private var listScrollPosition = 0

    private val stateHolder = mutableStateOf(
        TeamDiscussionsContract.State()
    )

    private val _uiEvent = Channel<TeamDiscussionsContract.Navigation>()
    /**
     * receiveAsFlow hands each event to a single collector, so a navigation signal is consumed
     * once.
     */
    val uiEvent: Flow<TeamDiscussionsContract.Navigation> = _uiEvent.receiveAsFlow()

    /**
     * Writes go into the Compose MutableState, so every reassignment is observed by recomposition.
     */
    var state: TeamDiscussionsContract.State
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    init {
        // Both keys must be present. If either is absent, no request is made and courseId and
        // topicId keep their defaults.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("topicId")?.let { topicId ->
                state = state.copy(
                    topicId = topicId,
                    courseId = courseId
                )
                // The state is updated first because later events read courseId and topicId from
                // the state.
                onEvent(TeamDiscussionsContract.Event.RequestDiscussions(courseId, topicId))
                checkIfUserIsAlreadyMemberOfThisTopic(topicId)
            }
        }
    }

    fun onEvent(event: TeamDiscussionsContract.Event) = when (event) {
        is TeamDiscussionsContract.Event.RequestDiscussions -> requestDiscussions(
            event.courseId,
            event.topicId
        )
        is TeamDiscussionsContract.Event.PostDiscussion -> requestPostDiscussion(
            event.title,
            event.description,
            event.isAnon
        )
        is TeamDiscussionsContract.Event.OnChangeScrollPosition -> onChangeScrollPosition(event.index)
    }

    /**
     * The index is stored before fetching because requestDiscussions reads listScrollPosition when
     * it starts the flow.
     */
    private fun onChangeScrollPosition(position: Int) {
        listScrollPosition = position
        requestDiscussions(state.courseId, state.topicId)
    }

    private fun requestPostDiscussion(title: String, description: String, isAnon: Boolean) {
        // Each call launches its own collection, so repeated posts run independently.
        addPost(state.courseId, state.topicId, title, description, isAnon).onEach {
            state = when (it) {
                Result.Loading -> {
                    state.copy(isSendingPost = true)
                }
                is Result.Success -> {
                    // The refresh is launched before the suspending send, so fetching overlaps the
                    // wait for the UI.
                    requestDiscussions(state.courseId, state.topicId, true)
                    // The default Channel has no buffer, so this send suspends until the UI
                    // collects the event. The isSendingPost reset below waits until then.
                    _uiEvent.send(TeamDiscussionsContract.Navigation.CloseBottomSheet)
                    state.copy(isSendingPost = false)
                }
                is Result.Failure -> {
                    // On failure only the sending flag is cleared, and no CloseBottomSheet event
                    // is sent.
                    state.copy(isSendingPost = false)
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestDiscussions(
        courseId: String,
        topicId: String,
        isNewPost: Boolean = false
    ) {
        // Every call starts a new collector whose results merge into the same list. For example,
        // loaded [a, b] plus a page [b, c] becomes [a, b, c].
        getDiscussions(courseId, topicId, listScrollPosition, isNewPost).onEach {
            state = when (it) {
                is Result.Failure -> {
                    // Already loaded discussions stay in place on failure.
                    state.copy(
                        isLoading = false
                    )
                }
                Result.Loading -> {
                    // The spinner shows only while the list is empty. With posts already loaded,
                    // fetching more leaves isLoading false.
                    state.copy(
                        isLoading = state.discussions.isEmpty()
                    )
                }
                is Result.Success -> {
                    // Append the new page, keeping the first entry for each id
                    state.copy(
                        isLoading = false,
                        discussions = (state.discussions + it.value.data)
                            .distinctBy { model -> model.id },
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The membership check returns its value directly, so it is stored in a single synchronous
     * state update.
     */
    private fun checkIfUserIsAlreadyMemberOfThisTopic(discussionTopicId: String) {
        state = state.copy(
            isMemberOfThisTopic = getIsMemberOfThisTopic(discussionTopicId)
        )
    }
}
