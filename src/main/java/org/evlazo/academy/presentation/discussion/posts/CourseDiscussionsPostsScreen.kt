/*
 * Shows the posts of one discussion topic and picks among a loading view, a paged list, an empty
 * view and an error view based on the view model's state. The list and empty views share a top bar
 * with back navigation and an add-post button that stays extended unless a list scroll is in
 * progress. Both can also show a slide-in form for writing a post. User actions reach the view
 * model as contract events, while opening a single post goes through the destinations navigator.
 * The form's category choices are built by flattening topic groups and their nested categories.
 */
package org.evlazo.academy.presentation.discussion.posts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel
import org.evlazo.academy.domain.model.discussion.PaginatedModel
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._common.composable.empty.ErrorScreen
import org.evlazo.academy.presentation._navigation.CourseDiscussionsPostsNavArgs
import org.evlazo.academy.presentation.destinations.CourseDiscussionsPostScreenDestination
import org.evlazo.academy.presentation.discussion.add.AnimatedSlideInScreenVisibility
import org.evlazo.academy.presentation.discussion.add.CourseDiscussionAddPost
import org.evlazo.academy.presentation.discussion.categories.composable.DiscussionEmpty
import org.evlazo.academy.presentation.discussion.posts.composable.DiscussionTopic

/**
 * Entry destination with navigation arguments supplied through CourseDiscussionsPostsNavArgs; it
 * rereads model.state on every recomposition and only wires callbacks, leaving all data work to
 * the view model.
 */
@Destination(navArgsDelegate = CourseDiscussionsPostsNavArgs::class)
@Composable
fun CourseDiscussionsTopicScreen(
    model: CourseDiscussionsPostsViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    // Branch order matters: the loading check comes first, so any posts already in state are
    // hidden behind the loading screen while a request runs.
    when {
        model.state.isLoading -> LoadingScreen()
        // The paging lambda reads courseId and topicId from state when it is invoked, not when it
        // is created, so each request carries the ids current at that moment.
        model.state.topic.data.isNotEmpty() ->
            SuccessfulScreen(
                title = model.state.topicName,
                topic = model.state.topic,
                topics = model.state.topics,
                isSubmitPostOngoing = model.state.isSubmitPostOngoing,
                isAddViewVisible = model.state.isAddViewVisible,
                onPopBack = { navigator.popBackStack() },
                onPost = { topic, title, body, isAnonymous ->
                    model.onEvent(
                        CourseDiscussionsPostsContract.Event.AddTopic(
                            topic = topic,
                            title = title,
                            body = body,
                            anonymous = isAnonymous,
                        ),
                    )
                },
                onClick = { topicId: String ->
                    navigator.navigate(
                        CourseDiscussionsPostScreenDestination(
                            courseId = model.state.courseId,
                            postId = topicId,
                            topicName = model.state.topicName,
                        ),
                    )
                },
                handleAddViewVisibility = {
                    model.onEvent(
                        CourseDiscussionsPostsContract.Event.HandleAddViewState(
                            it,
                        ),
                    )
                },
                requestNextPage = {
                    model.onEvent(
                        CourseDiscussionsPostsContract.Event.RequestTopic(
                            model.state.courseId,
                            model.state.topicId,
                        ),
                    )
                },
            )

        // With no posts there is no list and no paging, but the add-post flow is still wired up,
        // so the user can create the first post from here.
        model.state.topic.data.isEmpty() ->
            EmptySuccessfulScreen(
                title = model.state.topicName,
                topics = model.state.topics,
                isSubmitPostOngoing = model.state.isSubmitPostOngoing,
                isAddViewVisible = model.state.isAddViewVisible,
                onPopBack = { navigator.popBackStack() },
                onPost = { topic, title, body, isAnonymous ->
                    model.onEvent(
                        CourseDiscussionsPostsContract.Event.AddTopic(
                            topic = topic,
                            title = title,
                            body = body,
                            anonymous = isAnonymous,
                        ),
                    )
                },
                handleAddViewVisibility = {
                    model.onEvent(
                        CourseDiscussionsPostsContract.Event.HandleAddViewState(
                            it,
                        ),
                    )
                },
            )

        else -> ErrorScreen()
    }
}

/**
 * Draws the post list and asks for more posts once the last row is composed; it also hosts the
 * add-post form over the scaffold.
 */
@Composable
private fun SuccessfulScreen(
    title: String,
    topic: PaginatedModel<DiscussionTopicModel>,
    topics: List<DiscussionTopicsModel>,
    isSubmitPostOngoing: Boolean,
    isAddViewVisible: Boolean,
    onPopBack: () -> Unit,
    handleAddViewVisibility: (Boolean) -> Unit,
    onPost: (String, String, String, Boolean) -> Unit,
    onClick: (String) -> Unit,
    requestNextPage: () -> Unit,
) {
    val listState = rememberLazyListState()
    // derivedStateOf limits recomposition of this scope to moments when the scroll flag flips, not
    // every scroll frame, so the button animates only at the start and end of a scroll.
    val scrollInProgress by remember { derivedStateOf { listState.isScrollInProgress } }
    Scaffold(
        topBar = { WhoAppBar(title = title, onNavigationClick = onPopBack) },
        content = { contentPadding ->
            if (topic.data.isEmpty()) DiscussionEmpty()
            else {
                // The list shares listState with the button above, which is how scrolling
                // collapses the button.
                LazyColumn(
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    state = listState,
                ) {
                    // Each row reports its own post id. Navigation to the post screen happens in
                    // the caller. Reaching the last row asks for the next page.
                    itemsIndexed(topic.data) { index, model ->
                        if (index == topic.data.lastIndex) requestNextPage()
                        // The row gets its own lambda that passes the post id up, so the caller
                        // builds the post destination with courseId and topicName.
                        DiscussionTopic(model) { onClick(model.id) }
                    }
                }
            }
        },
        floatingActionButton = {
            AnimatedFab(
                extended = !scrollInProgress,
                stringId = R.string.discussions_post_add,
                onClick = { handleAddViewVisibility(true) },
            )
        },
    )
    // The form is drawn after the scaffold, so it sits above it. It is skipped when there are no
    // topic groups, because the category list would be built from an empty list.
    if (topics.isNotEmpty())
        AnimatedSlideInScreenVisibility(showAdd = isAddViewVisible) {
            // The screen title is passed as the current category, and onPost is passed straight
            // through as the submit action.
            CourseDiscussionAddPost(
                categories = transformToCategories(topics),
                currentCategory = title,
                isSubmitPostOngoing = isSubmitPostOngoing,
                onNavigationClick = { handleAddViewVisibility(false) },
                onActionClick = onPost,
            )
        }
}

@Composable
private fun EmptySuccessfulScreen(
    title: String,
    topics: List<DiscussionTopicsModel>,
    isSubmitPostOngoing: Boolean,
    isAddViewVisible: Boolean,
    onPopBack: () -> Unit,
    handleAddViewVisibility: (Boolean) -> Unit,
    onPost: (String, String, String, Boolean) -> Unit,
) {
    // This state is not attached to any list, so scrollInProgress stays false and the button is
    // always shown extended here.
    val listState = rememberLazyListState()
    val scrollInProgress by remember { derivedStateOf { listState.isScrollInProgress } }
    Scaffold(
        topBar = { WhoAppBar(title = title, onNavigationClick = onPopBack) },
        content = { },
        floatingActionButton = {
            AnimatedFab(
                extended = !scrollInProgress,
                stringId = R.string.discussions_post_add,
                onClick = { handleAddViewVisibility(true) },
            )
        },
    )
    // The same rule holds as in the list view: no topic groups means no add-post form at all.
    if (topics.isNotEmpty())
        AnimatedSlideInScreenVisibility(showAdd = isAddViewVisible) {
            CourseDiscussionAddPost(
                categories = transformToCategories(topics),
                currentCategory = title,
                isSubmitPostOngoing = isSubmitPostOngoing,
                onNavigationClick = { handleAddViewVisibility(false) },
                onActionClick = onPost,
            )
        }
}

/**
 * Groups with a non-null id become categories themselves; the filter is what lets the non-null
 * assertion hold. Every group's nested categories follow, including those of groups with a null
 * id. Duplicates are kept. Example: A(id "a", categories [x, y]) and B(id null, categories [z])
 * give [("a", A.name), x, y, z].
 */
fun transformToCategories(data: List<DiscussionTopicsModel>): List<DiscussionTopicCategoryModel> =
    data.filter { it.id != null }
        .map { DiscussionTopicCategoryModel(it.id!!, it.name) } + data.flatMap { it.categories }
