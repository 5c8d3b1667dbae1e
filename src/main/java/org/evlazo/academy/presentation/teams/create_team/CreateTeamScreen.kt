/*
 * Renders the form for creating a team: title and description fields with length counters, topic
 * and language pickers, and a create button. Every value shown is read from CreateTeamViewModel
 * state, and every user action goes back to the view model as a CreateTeamContract event. Two
 * collectors handle the view model's one-off streams. Navigation events either open the option
 * selection screen, set up for the current option, or go back to the previous screen with the
 * chosen topic id, and error events show a snackbar. The string picked on the option screen
 * returns through resultRecipient as a SetOption event, and the helpers at the end map a
 * SelectedOption to that screen's labels and icon.
 */
package org.evlazo.academy.presentation.teams.create_team

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.LoadingRow
import org.evlazo.academy.presentation._navigation.CreateTeamScreenNavArgs
import org.evlazo.academy.presentation.destinations.CreateTeamOptionSelectionScreenDestination
import org.evlazo.academy.presentation.teams.composables.TeamButton
import org.evlazo.academy.presentation.teams.composables.TeamDoubleTextButton
import org.evlazo.academy.presentation.teams.composables.TeamNavigationBar

/**
 * Destination whose navigation arguments are described by CreateTeamScreenNavArgs. The view model
 * comes from Hilt by default, and the two navigators and the result recipient are supplied by the
 * destinations library.
 */
@Destination(navArgsDelegate = CreateTeamScreenNavArgs::class)
@Composable
fun CreateTeamScreen(
    model: CreateTeamViewModel = hiltViewModel(),
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<CreateTeamOptionSelectionScreenDestination, String>,
    resultNavigator: ResultBackNavigator<String>
) {
    // Shared by the title field's Next action and the description field, so pressing Next on the
    // keyboard moves focus from the title to the description.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current

    // The key is constant, so collection starts once when the screen enters composition and is not
    // restarted by recompositions; it is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        model.navigationEvents.collect { navigation ->
            when (navigation) {
                is CreateTeamContract.Navigation.ToOptions -> {
                    // Title, subtitle and icon are read from model.state.selectedOption at the
                    // moment the event is handled, so the option screen is labelled for whatever
                    // option the state holds when ToOptions arrives.
                    navigator.navigate(
                        CreateTeamOptionSelectionScreenDestination(
                            data = navigation.topics,
                            title = getTitle(context, model.state.selectedOption),
                            subtitle = getSubtitle(context, model.state.selectedOption),
                            icon = getIcon(model.state.selectedOption)
                        )
                    )
                }

                is CreateTeamContract.Navigation.ToTeamCreated -> {
                    // Returns the selected topic's id to the caller, or an empty string when no
                    // topic has been chosen.
                    resultNavigator.navigateBack(result = model.state.selectedTopic?.id ?: "")
                }
            }
        }
    }

    // showSnackbar suspends until the snackbar is dismissed or times out, so several errors in a
    // row are shown one after another rather than at once.
    LaunchedEffect(scaffoldState) {
        model.errorEvents.collect { error ->
            when (error) {
                is CreateTeamContract.Error.IssueAlreadyInTeam -> {
                    scaffoldState.snackbarHostState.showSnackbar(error.message.asString(context))
                }
            }
        }
    }

    // Only a returned value is forwarded, and a cancelled result is ignored. The raw string goes
    // into SetOption, which leaves it to the view model to read it against the option currently
    // selected.
    resultRecipient.onNavResult { result ->
        when (result) {
            is NavResult.Value -> {
                model.onEvent(CreateTeamContract.Event.SetOption(result.value))
            }

            else -> {}
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TeamNavigationBar(navigator = navigator)
        },
        snackbarHost = { SnackbarHost(hostState = it, modifier = Modifier) { data -> Snackbar(data) } },
    ) {
        // Item order matters: index 0 is the top spacer, 1 the heading, 2 the title, 3 the
        // description and 4 the topic button, and the scroll in the description field targets
        // index 4.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 8.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                val spacing = 8.dp
                Spacer(modifier = Modifier.height(spacing))
            }
            item {
                Text(
                    text = stringResource(R.string.teams_team_create_placeholder),
                    style = MaterialTheme.typography.subtitle1
                )
            }
            item {
                OutlinedTextField(
                    value = model.state.title,
                    onValueChange = { model.onEvent(CreateTeamContract.Event.UpdateTitle(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.team_team_title_hint)) },
                    isError = model.state.isTitleError,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrect = true,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        focusRequester.requestFocus()
                    }),
                    maxLines = 5
                )
                // The field does not cap input. The counter only reports the length, and it turns
                // red once the maximum is passed.
                TextCounter(model.state.title.length, CreateTeamViewModel.TEAM_TITLE_MAX_LENGTH)
            }
            item {
                OutlinedTextField(
                    value = model.state.description,
                    onValueChange = { model.onEvent(CreateTeamContract.Event.UpdateDescription(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .height(100.dp)
                        .onFocusChanged {
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    delay(500)
                                    // After a 500 ms pause, scrolls so that item 4, the topic
                                    // button, is at the top, bringing the focused description
                                    // field and the pickers below it into view. Adding or removing
                                    // items above it changes which item this targets.
                                    listState.animateScrollToItem(4)
                                }
                            }
                        },
                    label = { Text(stringResource(R.string.teams_team_create_description_hint)) },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        autoCorrect = true
                    ),
                    isError = model.state.isDescriptionError,
                    maxLines = 5
                )
                TextCounter(model.state.description.length, CreateTeamViewModel.TEAM_DESC_MAX_LENGTH)
            }

            item {
                // The asterisk marks the topic as required. The subtitle stays empty until a topic
                // is picked, and a loading indicator shows while the view model fetches topic
                // options.
                TeamDoubleTextButton(
                    title = stringResource(R.string.discussions_topic_heading) + "*",
                    subtitle = model.state.selectedTopic?.name ?: "",
                    isLoading = model.state.isOptionsTopicsLoading,
                    onClick = {
                        model.onEvent(CreateTeamContract.Event.OpenTopicOptions)
                    }
                )
            }

            item {
                // The selected language holds a string resource id, resolved to text here during
                // composition; the subtitle is empty when no language is chosen.
                TeamDoubleTextButton(
                    title = stringResource(R.string.teams_team_create_language_navigation_title),
                    subtitle = model.state.selectedLanguage?.let { stringResource(it.titleId) } ?: "",
                    onClick = {
                        model.onEvent(CreateTeamContract.Event.OpenLanguageOptions)
                    }
                )
            }

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }

            item {
                // While the team is being created, a loading row replaces the button, so it cannot
                // be pressed again until the state flag clears.
                if (model.state.isTeamCreating) {
                    LoadingRow()
                } else {
                    TeamButton(
                        title = stringResource(R.string.teams_team_create_navigation_title),
                        enabled = model.state.isButtonEnable,
                        onClick = {
                            model.onEvent(CreateTeamContract.Event.CreateNewTeam)
                        }
                    )
                }
            }

            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun TextCounter(length: Int, maxLength: Int) {
    Row(
        modifier = Modifier
            .padding(vertical = 1.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified lets the Text use its default colour. For example, with a maximum of
        // 50 and a length of 51, the counter reads "51/50" in the theme's error colour, while 50
        // reads "50/50" in the default colour.
        val color = if (length > maxLength) MaterialTheme.colors.error else Color.Unspecified
        Text(text = "$length/$maxLength", color = color, style = MaterialTheme.typography.caption)
    }
}

/**
 * Heading for the option selection screen. The when is used as an expression without an else
 * branch, so it must cover every SelectedOption, and a new option will not compile until it is
 * mapped here and in the two functions below.
 */
fun getTitle(context: Context, selectedOption: CreateTeamContract.SelectedOption) =
    when (selectedOption) {
        CreateTeamContract.SelectedOption.TOPIC -> context.getString(R.string.discussions_topic_heading)
        CreateTeamContract.SelectedOption.LANGUAGE -> context.getString(R.string.teams_team_create_language_label)
    }

/**
 * Subtitle for the option selection screen, resolved through the same context as the title.
 */
fun getSubtitle(context: Context, selectedOption: CreateTeamContract.SelectedOption) =
    when (selectedOption) {
        CreateTeamContract.SelectedOption.TOPIC -> context.getString(R.string.discussions_topic_heading)
        CreateTeamContract.SelectedOption.LANGUAGE -> context.getString(R.string.teams_team_create_language_label)
    }

/**
 * Returns the drawable resource id that is passed as the option screen's icon: a folder for topics
 * and a language icon for languages.
 */
fun getIcon(selectedOption: CreateTeamContract.SelectedOption) =
    when (selectedOption) {
        CreateTeamContract.SelectedOption.TOPIC -> R.drawable.ic_team_folder
        CreateTeamContract.SelectedOption.LANGUAGE -> R.drawable.ic_team_language
    }
