/*
 * Builds a chatbot conversation screen. A stateful entry composable connects a Hilt view model, a
 * lazy list state, a coroutine scope and a bottom sheet state to a stateless overload, which draws
 * the top bar, the message list and the input field. Messages and state flow down from the view
 * model, and user actions flow back up as Event values through model::onEvent. Both ways of
 * leaving, the system back handler and the navigate-back callback, send Event.DisconnectChatBot
 * before the destination is popped. A cancelled activity result launches a profile request on the
 * composition's scope.
 */
package org.evlazo.academy.presentation.cognity.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation._common.getSwitchBottomSheetState
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel
import org.evlazo.academy.presentation.cognity.domain.model.MessageModel.QuickReply
import org.evlazo.academy.presentation.cognity.presentation.CognityContract.Event
import org.evlazo.academy.presentation.cognity.presentation.componemts.CognitySheetContent
import org.evlazo.academy.presentation.cognity.presentation.componemts.MessageInput
import org.evlazo.academy.presentation.cognity.presentation.componemts.MessageList
import org.evlazo.academy.presentation.dashboard.composable.ModelBottomSheetLayoutComposable

/**
 * Stateful entry point that reads view-model data and remembers the list state and scope, so the
 * private overload below never touches the view model.
 */
@Composable
fun CognityScreen(
    model: CognityViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
) {
    val messages = model.messages
    // collectAsState recomposes this function on each state emission, which rebuilds the callbacks
    // that capture state so they see the newest value.
    val state = model.state.collectAsState().value
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The effect collector, the message list and the focus scroll handler all share this one list
    // state, so they act on the same scroll position.
    val listState = rememberLazyListState()
    // The scope belongs to this composition, so coroutines started from the result callback or the
    // back handler are cancelled once the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // The callback acts only on Activity.RESULT_CANCELED. Any other result code, including
    // RESULT_OK, is ignored here.
    val responseLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            coroutineScope.launch {
                requestProfileOnLaunch(model)
            }
        }
    }

    // The collector gets the list state so UI events can scroll the list.
    EffectCollector(model.uiEvent, listState)

    // Only the first component of the returned value is used. This one sheet state drives the
    // sheet layout and every sheet action below.
    val (bottomSheetState) = getSwitchBottomSheetState()

    // The sheet content and the screen content are separate lambdas over the same
    // bottomSheetState, so the top bar and the feedback handler open and close the same sheet.
    ModelBottomSheetLayoutComposable(
        sheetState = bottomSheetState,
        sheetContent = {
            CognitySheetContent(
                navigateToFeedback = FeedbackSelectionHandler(
                    bottomSheetState,
                    state,
                    navigator
                )
            )
        },
        content = {
            CognityScreen(
                navigator = navigator,
                state = listState,
                scope = coroutineScope,
                messages = messages,
                openBottomSheet = ShowSheetAction(bottomSheetState),
                navigateToFeedbackScreen = TechnicalIssueFeedbackAction(state, navigator),
                navigateToBack = disconnectAndPop(model, HideSheetAndPopAction(bottomSheetState, navigator)),
                onEvent = model::onEvent,
                isEnableSelectionField = state.isEnableSelectionField,
                launcher = responseLauncher
            )
        }
    )

    val dismissSheetAndPop = DismissSheetAndPop(bottomSheetState, navigator)
    // Intercepts system back while this screen is composed. The disconnect event is sent
    // synchronously, before the coroutine that dismisses the sheet and pops is launched.
    BackHandler {
        model.onEvent(Event.DisconnectChatBot)
        coroutineScope.launch {
            dismissSheetAndPop()
        }
    }
}

/**
 * Stateless layout: everything it shows or triggers comes in as parameters.
 */
@Composable
private fun CognityScreen(
    navigator: DestinationsNavigator,
    state: LazyListState,
    scope: CoroutineScope,
    messages: List<MessageModel>,
    openBottomSheet: () -> Unit,
    navigateToFeedbackScreen: () -> Unit,
    navigateToBack: () -> Unit = { },
    onEvent: (Event) -> Unit,
    isEnableSelectionField: Boolean,
    launcher: ActivityResultLauncher<Intent>,
) {
    // The 56 dp white Surface with 5 dp elevation forms the top bar. The Scaffold's innerPadding
    // keeps the column below it.
    Scaffold(modifier = Modifier.fillMaxSize(), topBar =
    {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            color = Color.White,
            elevation = 5.dp
        ) {
            CognityTopBar(NavigateBackClick(navigateToBack), OpenBottomSheetClick(openBottomSheet))
        }
    }, backgroundColor = Color.White) { innerPadding ->
        val backgroundColor = MaterialTheme.colors.background.toArgb()
        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the list all the height the input does not use, which keeps the
            // input pinned to the bottom. The remember(onEvent) and remember(navigator) wrappers
            // keep the same callback instance until their key changes. openUrl and onLinkClicked
            // are rebuilt on every recomposition.
            MessageList(
                modifier = Modifier
                    .weight(1f)
                    .background(Color.White),
                messages = messages,
                onQuickReplySelected = remember(onEvent) { QuickReplyClick(onEvent) },
                openUrl = QuickReplyAction(navigateToFeedbackScreen, backgroundColor, launcher),
                onLinkClicked = ChatLinkOpener(backgroundColor, launcher),
                onCarouselSelected = remember(navigator) { CourseCarouselClick(navigator) },
                scrollState = state,
            )
            // The selection field is enabled only while the last message offers internal quick replies
            val lastMessage = messages.lastOrNull()
            // Keys are compared by equality, so a new last message equal to the previous one does
            // not restart the effect.
            LaunchedEffect(lastMessage) {
                // Sent only when the last message changes. An empty list sends nothing and leaves
                // the previous flag in place.
                if (lastMessage != null) {
                    onEvent(Event.UpdateEnableSelectionField(lastMessage is QuickReply.Internal))
                }
            }
            // navigationBarsPadding and imePadding lift the input above the navigation bar and the
            // on-screen keyboard. ScrollOnToggle receives the same scope and list state that the
            // message list uses.
            MessageInput(
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
                isEnableSelectionField = isEnableSelectionField,
                onSendMessage = remember(onEvent) { SendMessageAction(onEvent) },
                onTextFieldFocused = ScrollOnToggle(scope, state)
            )
        }
    }

}

/** Closes the chat socket before leaving the screen. */
private fun disconnectAndPop(model: CognityViewModel, pop: () -> Unit): () -> Unit = {
    model.onEvent(Event.DisconnectChatBot)
    pop()
}
