/*
 * Drives the discussion comment screen: the UI sends Event values to onEvent, which routes them to
 * private handlers that replace the single immutable state through copy. Opening a topic, from
 * navigation arguments or an event, stores the response and loads its comments. Scroll positions
 * from the list drive paging in pages of ten. Each load and post is a flow collected in
 * viewModelScope, mapping Loading, Failure and Success onto flags and lists in state.
 */
package org.evlazo.academy.presentation.discussion.comments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.evlazo.academy.domain.interactors.discussions.AddComment
import org.evlazo.academy.domain.interactors.discussions.GetSubPostResponses
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionsCommentContract.Event

@HiltViewModel
class CourseDiscussionCommentViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    private val getSubPostResponses: GetSubPostResponses,
    private val postComment: AddComment
) : ViewModel() {

    // Replaced as a whole snapshot, never mutated in place, so Compose sees each change.
    var state by mutableStateOf(CourseDiscussionsCommentContract.State())

    // Last list index the UI reported; used both for the paging threshold and as the offset handed
    // to getSubPostResponses.
    private var commentListScrollPosition = 0
    // Count of pages of ten comments considered loaded, starting at 1.
    var page by mutableStateOf(1)
    private lateinit var courseId: String

    // courseId is assigned only when the saved state holds it; sendComment reads it, so posting
    // without it throws on access.
    init {
        savedStateHandle.get<String>("courseId")?.let { id ->
            courseId = id
        }

        // A response passed in navigation arguments opens its topic and loads its comments at
        // once.
        savedStateHandle.get<DiscussionResponseModel>("response")?.let {
            setTopic(it)
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.Report -> reportComment(event.responseId)
            is Event.RequestComment -> requestComments(event.responseId)
            is Event.AddResponse -> sendComment(event.body)
            is Event.HandleAddViewState -> handleAddViewState(event.isOpen)
            is Event.SetTopic -> setTopic(event.response)
            is Event.OnChangeResponseScrollPosition -> onChangeResponseScrollPosition(event.index)
        }
    }

    private fun handleAddViewState(isOpen: Boolean) {
        state = state.copy(isAddViewShow = isOpen)
    }

    private fun setTopic(item: DiscussionResponseModel) {
        state = state.copy(response = item)
        onEvent(Event.RequestComment(item.id))
    }

    private fun sendComment(body: String) {
        // Without an open topic there is nothing to reply to, so the call does nothing.
        val id = state.response?.id ?: return

        postComment(courseId, id, body)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        // The add view stays open on failure, so the user's input view is not
                        // dismissed.
                        state = state.copy(isSubmitCommentOngoing = false)
                    }
                    Result.Loading -> {
                        state = state.copy(isSubmitCommentOngoing = true)
                    }
                    is Result.Success -> {
                        val comment = result.value
                        // The posted comment is appended locally instead of reloading the list,
                        // and addedComments counts local additions.
                        state =
                            state.copy(
                                isAddViewShow = false,
                                isSubmitCommentOngoing = false,
                                addedComments = state.addedComments + 1,
                                comments = state.comments + listOfNotNull(comment)
                            )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun requestComments(responseId: String) {
        // Replaces the whole comment list and records responseId, which later page loads reuse.
        getSubPostResponses(responseId, commentListScrollPosition)
            .onEach { result ->
                state =
                    when (result) {
                        is Result.Failure -> {
                            state.copy(isCommentsLoading = false)
                        }
                        Result.Loading -> {
                            state.copy(isCommentsLoading = true)
                        }
                        is Result.Success -> {
                            val items = result.value
                            state.copy(responseId = responseId, comments = items, isCommentsLoading = false)
                        }
                    }
            }
            .launchIn(viewModelScope)
    }

    private fun nextCommentPage() {
        // Pages hold 10 comments; load the next one once the last loaded item is reached
        if ((commentListScrollPosition + 1) >= (page * 10)) {
            incrementPage()
            if (page > 1) {
                // Loads the next page for the topic stored by the last successful requestComments.
                getSubPostResponses(state.responseId, commentListScrollPosition)
                    .onEach { result ->
                        when (result) {
                            is Result.Failure -> {
                                // Rolling page back keeps the threshold unchanged, so the next
                                // scroll report retries the same page.
                                page -= 1
                            }
                            Result.Loading -> {}
                            is Result.Success -> {
                                val items = result.value
                                // Appends rather than replaces, keeping earlier pages.
                                appendResponse(items)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        }
    }

    private fun appendResponse(comments: List<DiscussionResponseModel>) {
        val items = state.comments.toMutableList()
        items.addAll(comments)

        state = state.copy(comments = items)
    }

    private fun incrementPage() {
        page += 1
    }

    private fun onChangeResponseScrollPosition(position: Int) {
        commentListScrollPosition = position
        // With page 1, reporting index 9 gives 10 >= 10, so page becomes 2 and the next load
        // triggers at index 19.
        if ((position + 1) >= (page * 10)) {
            nextCommentPage()
        }
    }

    private fun reportComment(responseId: String?) {}
}
