/*
 * Wraps the create-post sheet content so it can be called inside a column. It passes through the
 * shared coroutine scope, sheet state and focus requester, plus the view model's isSendingPost
 * flag so the content can reflect a post in flight. Each submitted title, description and
 * anonymity choice becomes a PostDiscussion event on the view model.
 */
package org.evlazo.academy.presentation.teams.topics

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.presentation.teams.create_post.CreatePostSheetContent
import org.evlazo.academy.presentation.teams.team.TeamDetailContract
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel

class CreatePostSheet(
    private val viewModel: TeamDetailViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val focusRequester: FocusRequester
) {
    /**
     * An extension operator, so an instance can be called like a function from any ColumnScope
     * block, such as a sheet's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        val sendingPost = viewModel.state.isSendingPost
        CreatePostSheetContent(
            scope,
            bottomSheetState,
            sendingPost,
            focusRequester,
            { title, description, isAnonymous ->
                viewModel.onEvent(
                    TeamDetailContract.Event.PostDiscussion(
                        title,
                        description,
                        isAnonymous
                    )
                )
            }
        )
    }
}
