/*
 * Drives the post list of one discussion topic. init reads the route arguments from
 * SavedStateHandle and dispatches events, and onEvent routes each event to a use-case flow or a
 * direct state copy. Every flow is collected in viewModelScope and writes a fresh copy of the
 * Compose-observed state, so results from overlapping requests land in arrival order. A successful
 * new post closes the add view and then forces a reload of the topic.
 */
package org.evlazo.academy.presentation.discussion.posts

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
import org.evlazo.academy.domain.interactors.discussions.AddPost
import org.evlazo.academy.domain.interactors.discussions.GetPostFromCategory
import org.evlazo.academy.domain.interactors.discussions.GetTopics
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsContract.Event

@HiltViewModel
class CourseDiscussionsPostsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTopic: GetPostFromCategory,
    private val getTopics: GetTopics,
    private val addPost: AddPost
) : ViewModel() {

    var state by mutableStateOf(CourseDiscussionsPostsContract.State())

    init {
        // Both ids must be present. If either is missing, neither the topic nor the categories are
        // ever requested, though topicName is still applied.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("topicId")?.let { topicId ->
                state = state.copy(courseId = courseId, topicId = topicId)
                // The ids are stored in state first, because later events, such as the refresh
                // after a new post, read them back from there.
                onEvent(Event.RequestTopic(courseId, topicId))
                onEvent(Event.RequestTopics(courseId))
            }
        }
        savedStateHandle.get<String>("topicName")?.let { topicName ->
            onEvent(Event.SetTopicName(topicName))
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.RequestTopics -> requestTopics(event.courseId)
            is Event.RequestTopic -> requestTopic(event.courseId, event.topicId, event.forceRefresh)
            is Event.HandleAddViewState -> state = state.copy(isAddViewVisible = event.isOpen)
            is Event.AddTopic -> requestAddPost(event.topic, event.title, event.body, event.anonymous)
            is Event.SetTopicName -> state = state.copy(topicName = event.topicName)
        }
    }

    /**
     * The categories offered by the add-post form.
     */
    private fun requestTopics(courseId: String) {
        getTopics.execute(courseId).onEach { result ->
            if (result is Result.Success) state = state.copy(topics = result.value)
        }.launchIn(viewModelScope)
    }

    /**
     * Loads the next page once the last loaded post is reached (the use case keeps the page); a
     * refresh reloads the current page and puts its posts first.
     */
    private fun requestTopic(courseId: String, topicId: String, forceRefresh: Boolean) {
        val loaded = state.topic.data
        // The third argument is the index of the last loaded post: -1 on the first load, 9 once
        // ten posts are shown.
        getTopic(courseId, topicId, loaded.size - 1, forceRefresh).onEach { result ->
            state = when (result) {
                // The spinner is raised only while the list is empty, so fetching another page
                // keeps the existing posts on screen.
                Result.Loading -> state.copy(isLoading = state.topic.data.isEmpty())
                is Result.Failure -> state.copy(isLoading = false)
                is Result.Success -> {
                    // Refreshed posts go in front and paged posts at the end. distinctBy keeps the
                    // first copy of any repeated id, so on refresh the newly fetched copy wins.
                    val posts = if (forceRefresh) result.value.data + state.topic.data
                    else state.topic.data + result.value.data
                    state.copy(
                        isLoading = false,
                        topic = result.value.copy(data = posts.distinctBy { it.id })
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun requestAddPost(topicId: String, title: String, body: String, anonymous: Boolean) {
        addPost(state.courseId, topicId, title, body, anonymous).onEach { result ->
            when (result) {
                Result.Loading -> state = state.copy(isSubmitPostOngoing = true)
                is Result.Failure -> state = state.copy(isSubmitPostOngoing = false)
                is Result.Success -> {
                    state = state.copy(isSubmitPostOngoing = false, isAddViewVisible = false)
                    // Forced refresh, so the new post is fetched and placed at the head of the
                    // list.
                    onEvent(Event.RequestTopic(state.courseId, state.topicId, forceRefresh = true))
                }
            }
        }.launchIn(viewModelScope)
    }
}
