/*
 * Loads the discussion topics for one course into state that Compose can observe. On creation, the
 * view model reads the courseId navigation argument. If it is present, it sends a RequestTopics
 * event through onEvent. That event subscribes to the GetTopics flow in viewModelScope, and each
 * emission replaces state with the course id and the latest topics.
 */
package org.evlazo.academy.presentation.discussion.categories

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
import org.evlazo.academy.domain.interactors.discussions.GetTopics
import org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesContract.Event
import org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesContract.State

@HiltViewModel
class CourseDiscussionsCategoriesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTopics: GetTopics
) : ViewModel() {

    var state: State by mutableStateOf(State())

    init {
        // With no courseId argument, nothing is requested, and state keeps its defaults until a
        // RequestTopics event arrives.
        savedStateHandle.get<String>("courseId")
            ?.let { courseId -> onEvent(Event.RequestTopics(courseId)) }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.RequestTopics -> {
                requestTopics(event.courseId)
            }
        }
    }

    private fun requestTopics(courseId: String) {
        // Collection is tied to viewModelScope, so it ends when the ViewModel is cleared.
        getTopics.execute(courseId)
            .onEach { topics ->
                state = state.copy(courseId = courseId, topics = topics)
            }.launchIn(viewModelScope)
    }
}
