/*
 * Backs the discussion-post screen. At creation it reads the course, post and topic identifiers
 * from the saved state, loads the post and its responses, and keeps one Compose-observable State
 * for the UI to read. Each user action arrives as a contract Event through onEvent and goes to a
 * private handler. Handlers that call an interactor collect its Result flow in viewModelScope and
 * map Loading, Success and Failure onto loading flags and data in the state. Scroll-position
 * reports drive paging, appending further responses past each multiple of ten.
 */
package org.evlazo.academy.presentation.discussion.post

import androidx.compose.runtime.MutableState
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
import org.evlazo.academy.domain.interactors.discussions.AddResponse
import org.evlazo.academy.domain.interactors.discussions.GetPost
import org.evlazo.academy.domain.interactors.discussions.GetPostResponses
import org.evlazo.academy.domain.interactors.discussions.HandleUserVotePost
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse
import org.evlazo.academy.domain.model.DiscussionPostModel
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.data.Result

@HiltViewModel
class CourseDiscussionsPostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPost: GetPost,
    private val getPostResponses: GetPostResponses,
    private val addResponse: AddResponse,
    private val handleUserVotePost: HandleUserVotePost,
    private val handleUserVoteResponse: HandleUserVoteResponse
): ViewModel() {

    /**
     * Counts pages of ten responses. It starts at 1 because init requests the first batch.
     * nextResponsePage raises it, and a failed page load lowers it again. It is Compose state, so
     * readers recompose when it changes.
     */
    var page by mutableStateOf(1)
    /**
     * Last list index reported by the UI. It is passed as the position argument on every
     * getPostResponses call, including the initial one, where it is still 0.
     */
    private var responseListScrollPosition: Int = 0
    /**
     * Every state assignment replaces the held value with a new copy, and that replacement is what
     * notifies Compose.
     */
    private var stateHolder: MutableState<CourseDiscussionsPostContract.State> = mutableStateOf(CourseDiscussionsPostContract.State())
    var state: CourseDiscussionsPostContract.State
        get() = stateHolder.value
        set(value) { stateHolder.value = value }

    /**
     * Nothing is requested unless both courseId and postId are present. topicName is handled
     * independently of them.
     */
    init {
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("postId")?.let { postId ->
                onEvent(CourseDiscussionsPostContract.Event.RequestPost(
                    courseId = courseId,
                    postId = postId
                ))
                // Responses are requested right away instead of after the post loads, so both
                // flows run concurrently.
                onEvent(CourseDiscussionsPostContract.Event.RequestPostResponses(postId = postId))
            }
        }
        savedStateHandle.get<String>("topicName")?.let { topicName ->
            onEvent(CourseDiscussionsPostContract.Event.SetTopicName(topicName))
        }
    }

    fun onEvent(event: CourseDiscussionsPostContract.Event) {
        when (event) {
            is CourseDiscussionsPostContract.Event.RequestPost -> requestPost(event.courseId, event.postId)
            is CourseDiscussionsPostContract.Event.Report -> reportPost(event.courseId, event.postId)
            is CourseDiscussionsPostContract.Event.RequestPostResponses -> requestPostResponses(event.postId)
            is CourseDiscussionsPostContract.Event.AddResponse -> sendResponse(event.body)
            is CourseDiscussionsPostContract.Event.HandleAddViewState -> handleAddViewState(event.isOpen)
            is CourseDiscussionsPostContract.Event.HandleVoteOnResponse -> handleVoteOnResponse(event.response, event.responses)
            is CourseDiscussionsPostContract.Event.HandleVoteOnPost -> handleVoteOnPost(event.topic)
            is CourseDiscussionsPostContract.Event.SetAddedComments -> updateCommentsCounter(event.addedComments)
            is CourseDiscussionsPostContract.Event.SetTopicName -> setTopicName(event.topicName)
            is CourseDiscussionsPostContract.Event.OnChangeResponseScrollPosition -> onChangeResponseScrollPosition(event.index)
        }
    }

    /**
     * The pair holds a parent response id and the number of comments added under it. A null pair
     * or an empty response list leaves the state untouched.
     */
    private fun updateCommentsCounter(addedComments: Pair<String, Int>?) {
        addedComments?.let {
            val (parentResponseId, commentsCount) = addedComments
            if (state.responses.isNotEmpty()) {
                val updatedResponses = state.responses
                val response = updatedResponses.first {
                    it.id == parentResponseId
                }

                // The matching response is mutated in place, so updatedResponses is the same list
                // object. For example, a responseCount of 3 with 2 added becomes 5. The copy still
                // publishes a new State and hides the add view.
                response.responseCount = response.responseCount.plus(commentsCount)
                state = state.copy(isAddViewShow = false, responses = updatedResponses)
            }
        }
    }

    private fun setTopicName(topicName: String) {
        state = state.copy(topicName = topicName)
    }

    /**
     * courseId comes from the state, so it is whatever requestPost stored on success. On Success
     * the returned model replaces the whole post.
     */
    private fun handleVoteOnPost(post: DiscussionPostModel) {
        handleUserVotePost(
            courseId = state.courseId,
            post = post
        ).onEach { result ->
            when (result) {
                is Result.Loading -> { state = state.copy(isPostLoading = true) }
                is Result.Success -> { state = state.copy(post = result.value, isPostLoading = false) }
                is Result.Failure -> { state = state.copy(isPostLoading = false) }
            }
        }.launchIn(viewModelScope)
    }

    private fun handleVoteOnResponse(
        response: DiscussionResponseModel,
        responses: List<DiscussionResponseModel>
    ) {
        // The interactor receives the voted response together with the full current list and
        // returns a replacement list. On Success that list becomes state.responses.
        handleUserVoteResponse(
            response = response,
            responses = responses,
            courseId = state.courseId
        ).onEach { result ->
            when (result) {
                is Result.Loading -> { state = state.copy(isResponseLoading = true) }
                is Result.Success -> { state = state.copy(isResponseLoading = false, responses = result.value) }
                is Result.Failure -> { state = state.copy(isResponseLoading = false) }
            }
        }.launchIn(viewModelScope)
    }

    private fun handleAddViewState(isOpen: Boolean) {
        state = state.copy(isAddViewShow = isOpen)
    }

    /**
     * courseId and postId are read from the state, so replies rely on requestPost having succeeded
     * first.
     */
    private fun sendResponse(body: String) {
        addResponse(
            courseId = state.courseId,
            postId = state.postId,
            body = body
        ).onEach { result ->
            state = when (result) {
                is Result.Loading -> { state.copy(isSubmitCommentOngoing = true) }
                is Result.Success -> { state.copy(
                    isAddViewShow = false,
                    isSubmitCommentOngoing = false,
                    responses = state.responses.plus(listOfNotNull(result.value))
                ) }
                is Result.Failure -> { state.copy(isSubmitCommentOngoing = false) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Success replaces the responses with this batch rather than appending, and keeps the
     * paginated wrapper in paginatedResponse.
     */
    private fun requestPostResponses(postId: String) {
        getPostResponses(
            postId = postId,
            position = responseListScrollPosition
        ).onEach { result ->
            state = when (result) {
                is Result.Loading -> { state.copy(isResponseLoading = true) }
                is Result.Success -> { state.copy(isResponseLoading = false, responses = result.value.data, paginatedResponse = result.value)  }
                is Result.Failure -> { state.copy(isResponseLoading = false) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * courseId and postId are stored only on Success. Votes and replies read them from the state
     * afterwards.
     */
    private fun requestPost(courseId: String, postId: String) {
        getPost.execute(
            courseId = courseId,
            postId = postId
        ).onEach { result ->
            state = when (result) {
                is Result.Loading -> { state.copy(isPostLoading = true) }
                is Result.Success -> { state.copy(
                    courseId = courseId,
                    postId = postId,
                    post = result.value,
                    isPostLoading = false
                ) }
                is Result.Failure -> { state.copy(isPostLoading = false) }
            }
        }.launchIn(viewModelScope)
    }

    private fun reportPost(courseId: String, postId: String) {}

    // Pages hold 10 responses; load the next one once the list is scrolled to the end of the loaded ones
    private fun nextResponsePage() {
        // Example: with page 1, a position of 9 gives 10 >= 10, so page becomes 2 and the next
        // batch is fetched; a position of 8 does nothing.
        if ((responseListScrollPosition + 1) >= (page * 10)){
            incrementPage()

            // Page 1 comes from requestPostResponses, which replaces the list, so this path only
            // appends later pages. Loading leaves the state unchanged; a failure steps the page
            // back, so the next scroll asks for it again.
            if(page > 1){
                // The request sends the stored scroll position, not the page number. Which
                // responses come back is up to the interactor.
                getPostResponses(
                    postId = state.postId,
                    position = responseListScrollPosition
                ).onEach { result ->
                    when (result) {
                        is Result.Loading -> {}
                        is Result.Success -> { appendResponse(result.value.data) }
                        is Result.Failure -> { page -= 1 }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Copying into a new ArrayList gives the new State a distinct list instead of changing the one
     * the old State holds.
     */
    private fun appendResponse(responses: List<DiscussionResponseModel>) {
        val current = ArrayList(state.responses)
        current.addAll(responses)
        state = state.copy(responses = current)
    }

    private fun incrementPage() {
        page = page.plus(1)
    }

    /**
     * The position is stored before the check because nextResponsePage reads it for both its
     * threshold test and its request. The same condition is tested again inside nextResponsePage.
     */
    private fun onChangeResponseScrollPosition(position: Int) {
        responseListScrollPosition = position
        if ((position + 1) >= (page * 10)) {
            nextResponsePage()
        }
    }

}
