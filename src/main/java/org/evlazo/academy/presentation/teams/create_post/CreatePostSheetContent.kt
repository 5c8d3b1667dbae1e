/*
 * Renders a bottom-sheet form for writing a post, with a title, a description and an anonymous
 * switch, and sends the current values through onPost from the app bar's send button. The form
 * values live in local remembered state. The send action reads them from there at the moment it is
 * clicked. The back press and the close icon take the same path: they hide the sheet in the
 * caller's scope and then dismiss the soft keyboard. Pressing Next in the title field moves focus
 * to the description field through a focus requester created here.
 */
package org.evlazo.academy.presentation.teams.create_post

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PersonAddDisabled
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.R

@OptIn(
    ExperimentalFoundationApi::class, ExperimentalMaterialApi::class,
    ExperimentalTextApi::class, ExperimentalComposeUiApi::class
)
/**
 * isSubmitCommentOngoing controls only the send button, switching it between disabled with a
 * spinner and enabled with the send icon. titleFocus comes from the caller and is attached to the
 * title field, so focus requests made on it from outside land on that field.
 */
@Composable
fun CreatePostSheetContent(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    isSubmitCommentOngoing: Boolean,
    titleFocus: FocusRequester,
    onPost: (titleInput: String, descriptionInput: String, isAnonymous: Boolean) -> Unit, ) {

    // post
    var title by remember { mutableStateOf(TextFieldValue()) }
    // TextFieldValue holds the selection and composition range as well as the text, but only its
    // text reaches onPost. Like the title, this state survives recomposition and is lost when the
    // composable leaves composition.
    var description by remember { mutableStateOf(TextFieldValue()) }
    // Both the row's toggleable and the Switch write to this flag, so it stays the single source
    // of the anonymous choice.
    var isAnonymous by remember { mutableStateOf(false) }
    val descriptionFocus = remember { FocusRequester() } //to focus on description from title

    // This is nullable when no keyboard controller is available, which is why every hide call uses
    // a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

 // handle_back_press
    BackHandler(state.isVisible) {
        // The handler is enabled only while the sheet is visible, so back presses on a hidden
        // sheet pass to outer handlers. hide() suspends for the animation, so it runs in the
        // caller's scope while the keyboard is hidden at once.
        scope.launch { state.hide() }
        keyboardController?.hide()
    }

    // The send action receives the current title, description and flag on each recomposition, so a
    // click posts whatever is typed at that moment.
    Scaffold(topBar = {
        org.evlazo.academy.presentation._common.composable.WhoAppBar(
            title = stringResource(R.string.discussions_new_post_navigation_title),
            navigationIcon = Icons.Filled.Close,
            actions = {
                postAppBarActions(isSubmitCommentOngoing, onPost, title, description, isAnonymous)
            },
            onNavigationClick = {
                closeCreatePostSheet(scope, keyboardController, state)
            }
        )
    }, content = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //title
            OutlinedTextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(titleFocus),
                label = {
                    Text(
                        text = stringResource(R.string.discussions_new_post_title_label),
                        color = Color.Gray
                    )
                },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusOnNext(descriptionFocus) }
                )
            )
            // This caption shows the same string resource as the title field's label.
            Text(
                text = stringResource(R.string.discussions_new_post_title_label),
                style = MaterialTheme.typography.caption
            )

            //description
            OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                modifier = Modifier
                    .focusRequester(descriptionFocus)
                    .fillMaxWidth(),
                label = {
                    Text(
                        text = stringResource(R.string.team_post_description),
                        color = Color.Gray
                    )
                }
            )
            // As with the title, this caption reuses the description field's label string.
            Text(
                text = stringResource(R.string.team_post_description),
                style = MaterialTheme.typography.caption
            )
            //anonymous
            Row(
                modifier = Modifier
                    .toggleable(
                        value = isAnonymous,
                        role = Role.Checkbox,
                        onValueChange = { value ->
                            isAnonymous = value
                        }
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The null content description leaves the row's text as the only spoken label.
                Icon(Icons.Default.PersonAddDisabled, null)
                Text(stringResource(R.string.discussions_new_post_anonymous_label))
                // Tapping the Switch itself is handled by its own onCheckedChange, while tapping
                // elsewhere in the row goes through toggleable. Both set the same value.
                Switch(checked = isAnonymous,
                    onCheckedChange = { value ->
                        isAnonymous = value
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colors.primary,
                        checkedTrackColor = MaterialTheme.colors.primary
                    )
                )
            }

        }
    })
}

/**
 * Send action of the app bar: disabled while a post is sent or while the title is blank.
 */
@Composable
private fun postAppBarActions(
    isSubmitCommentOngoing: Boolean,
    onPost: (titleInput: String, descriptionInput: String, isAnonymous: Boolean) -> Unit,
    title: TextFieldValue,
    description: TextFieldValue,
    isAnonymous: Boolean
) {
    // The text is sent untrimmed. For example, a title of "  " is blank and leaves the button
    // disabled, while " Hi " enables it and reaches onPost as " Hi ". The description may be
    // empty.
    IconButton(
        onClick = { onPost(title.text, description.text, isAnonymous) },
        enabled = !isSubmitCommentOngoing && title.text.isNotBlank()
    ) {
        // The spinner replaces the icon inside the disabled button, so a second post cannot start
        // until the flag clears.
        if (isSubmitCommentOngoing) {
            CircularProgressIndicator()
        } else {
            Icon(imageVector = Icons.Filled.Send, contentDescription = null)
        }
    }
}

/**
 * The opt-in is needed because ModalBottomSheetState is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun closeCreatePostSheet(
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    state: ModalBottomSheetState
) {
    // This matches the back-press handler: the sheet animation is launched without waiting, and
    // the keyboard is hidden right away.
    scope.launch { state.hide() }
    keyboardController?.hide()
}

/**
 * The requester passed here is descriptionFocus, which is attached to the description field's
 * modifier, so the request lands on that field.
 */
private fun focusOnNext(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
