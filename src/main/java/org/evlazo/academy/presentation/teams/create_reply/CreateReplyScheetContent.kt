/*
 * Renders the body of a modal bottom sheet in which the user writes a comment or a response to a
 * discussion. The caller owns the draft text and the submit flag. Each edit goes out through
 * onReplyUpdate and comes back as reply, and the send button calls onPost. Closing by back press
 * or by the close icon hides the sheet in the caller's scope and dismisses the soft keyboard. The
 * text field sits in the bottom bar and carries focusRequester, so the caller can focus it when
 * the sheet opens.
 */
package org.evlazo.academy.presentation.teams.create_reply

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionMain
import org.evlazo.academy.presentation._common.composable.WhoAppBar
import org.evlazo.academy.presentation._common.ui.gray100
import org.evlazo.academy.presentation._common.ui.neutral70
import org.evlazo.academy.presentation.teams.composables.TeamDiscussionResponseSummary

/**
 * isAComment defaults to true and picks the comment wording for the title and field label; false
 * picks the response wording.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateReplyScheetContent(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    focusRequester: FocusRequester,
    isSubmitCommentOngoing: Boolean,
    discussion: DiscussionMain?,
    reply: String,
    isAComment: Boolean = true,
    onReplyUpdate: (String) -> Unit,
    onPost: () -> Unit,
) {
    val keyboardManager = LocalSoftwareKeyboardController.current
    // The handler is enabled only while the sheet is visible, so back presses with the sheet
    // hidden fall through to the screen's normal back handling.
    BackHandler(state.isVisible) {
        // hide() suspends while the sheet animates, so it is launched in the caller's scope
        // instead of being awaited here.
        scope.launch { state.hide() }
        // The keyboard controller can be null, and then only the sheet is hidden.
        keyboardManager?.hide()
    }

    Scaffold(
        topBar = {
            WhoAppBar(
                title = stringResource(if (isAComment) R.string.discussions_comment_add else R.string.discussions_response_add),
                navigationIcon = Icons.Filled.Close,
                actions = {
                    IconButton(
                        onClick = { onPost() },
                        enabled = !isSubmitCommentOngoing
                    ) {
                        // While a submit is running, the button is disabled and a spinner replaces
                        // the icon, so taps are ignored until the caller clears the flag.
                        if (isSubmitCommentOngoing) {
                            CircularProgressIndicator()
                        } else {
                            // The tint only signals whether reply has non-whitespace text. The
                            // button stays enabled for blank text, so a tap still calls onPost,
                            // and any check for empty input happens in the caller's handler.
                            Icon(
                                imageVector = Icons.Filled.Send,
                                contentDescription = null,
                                tint = if (reply.isNotBlank()) {
                                    MaterialTheme.colors.primary
                                } else {
                                    gray100
                                }
                            )
                        }
                    }
                },
                onNavigationClick = {
                    scope.launch { state.hide() }
                    keyboardManager?.hide()
                }
            )
        },
        bottomBar = {
            OutlinedTextField(
                value = reply,
                onValueChange = {
                    onReplyUpdate(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .height(100.dp)
                    .focusRequester(focusRequester)
                    .padding(horizontal = 8.dp),
                label = { Text(if (isAComment) stringResource(R.string.discussions_response_navigation_title) else "Response") },
                maxLines = 5
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = paddingValues.calculateBottomPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The list always holds this single item, and only the Scaffold's bottom padding is
            // applied so the content clears the text field.
            item {
                // With a null discussion the item emits nothing, leaving only the bar and the
                // field.
                discussion?.let { data ->
                    Card(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .border(BorderStroke(1.dp, neutral70), RoundedCornerShape(8.dp))
                    ) {
                        // The summary sits in a card clipped and bordered with the same 8dp
                        // rounded shape, so the border follows the clipped corners.
                        TeamDiscussionResponseSummary(data)
                    }
                }
            }
        }
    }
}
