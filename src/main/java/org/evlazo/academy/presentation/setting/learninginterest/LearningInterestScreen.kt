/*
 * Shows a settings screen where the user edits a free-text learning goal and saves it through
 * LearningInterestViewModel. Each recomposition reads model.state, and user actions go back to the
 * view model as contract events: SetGoals on every edit and SaveGoals on save. The view model
 * replies through state flags and a one-off uiEvent stream. The screen can be left in three ways:
 * a PopBack event, the toolbar back action, or a delayed pop once isApiSuccess turns true. The
 * snackbar, save button and loading overlay are all driven by state fields.
 */
package org.evlazo.academy.presentation.setting.learninginterest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.WhoTextFieldCard
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray620
import org.evlazo.academy.presentation.setting.SettingToolBar
import org.evlazo.academy.presentation.setting.componets.SettingSnackBar
import org.evlazo.academy.presentation.setting.learninginterest.composable.LearningInterestsSaveButton
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.Constants

@Suppress("CyclomaticComplexMethod")
@Composable
fun LearningInterestScreen(
    model: LearningInterestViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val state = model.state
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // The key is the constant true, so this collector starts once when the screen enters
    // composition and is not restarted by recomposition. Each event is therefore handled by a
    // single collector until the screen leaves.
    LaunchedEffect(true) {
        model.uiEvent.collect { effects ->
            when (effects) {
                is LearningInterestContract.Navigation.PopBack -> {
                    navigator.popBackStack()
                }
            }
        }
    }
    // Leave the screen one second after a successful save
    LaunchedEffect(key1 = state.isApiSuccess) {
        // The effect also reruns when the flag drops back to false, and this check makes that run
        // do nothing.
        if (state.isApiSuccess) {
            // The pop runs in the screen-wide scope rather than the effect's own scope. That scope
            // lives until the screen leaves composition, so a later change of isApiSuccess, which
            // cancels this effect, does not cancel the pending pop.
            coroutineScope.launch {
                delay(1000)
                navigator.popBackStack()
            }
        }
    }

    Scaffold(
        modifier = Modifier.background(blue01),
        topBar = {
            SettingToolBar(stringResource(R.string.user_profile_learning_title)) {
                // LocalSoftwareKeyboardController.current is nullable, so the keyboard is hidden
                // through a safe call before navigating back.
                keyboardController?.hide()
                navigator.popBackStack()
            }
        },
        bottomBar = {
            if (!state.isTextLimitExceed && state.isChangeAvailable)
                LearningInterestsSaveButton(R.string.general_save, isEnable = true) {
                    keyboardController?.hide()
                    // This button only exists while the text is within its limit and
                    // isChangeAvailable is true, so SaveGoals is only sent from that state.
                    model.onEvent(
                        LearningInterestContract.Event.SaveGoals
                    )
                }
        },
        snackbarHost = { snackBarHost ->
            if (state.snackbarMessage != null) {
                // This is composed only while snackbarMessage is non-null. Its look is chosen from
                // isApiFailure and isApiSuccess, and dismissing it calls model.onDismiss.
                SettingSnackBar(
                    snackBarHost,
                    isApiError = state.isApiFailure,
                    message = state.snackbarMessage,
                    drawableIcon = state.snackBarIcon,
                    isUpdatedSuccessful = state.isApiSuccess
                ) {
                    model.onDismiss()
                }
            }
        },
        content = { paddingValues ->
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(paddingValues.calculateTopPadding())
            ) {
                // scrollState is remembered outside this lambda, so the scroll position survives
                // recomposition.
                Column(
                    Modifier
                        .verticalScroll(scrollState)
                        .fillMaxSize()
                ) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .clip(RoundedCornerShape(10.dp))
                    ) {
                        Text(
                            text = stringResource(R.string.user_profile_learning_hint),
                            modifier = Modifier.padding(16.dp),
                            style = AcademyTextStyles.textStyleBodyRegular(
                                TextAlign.Start,
                                gray620
                            )
                        )
                        // Every keystroke sends SetGoals with the full new text, and the field
                        // shows state.goal, so the displayed text is whatever the view model
                        // stores. The limit flag also comes from state, and the same flag hides
                        // the save button.
                        WhoTextFieldCard(
                            titleId = R.string.user_profile_learning_pathway_hint,
                            placeHolderTextId = R.string.user_profile_learning_place_holder,
                            isShowplaceHolderText = true,
                            content = state.goal,
                            onUpdateText = { model.onEvent(LearningInterestContract.Event.SetGoals(it)) },
                            isLengthHigherThanLimit = state.isTextLimitExceed,
                            textLimit = Constants.INPUT_LEARNING_GOALS_LIMIT
                        )
                    }
                    // padding(64.dp) applies to every side, which gives this spacer 128.dp of
                    // height at the end of the scrolling column.
                    Spacer(modifier = Modifier.padding(64.dp))
                }
                // This is drawn last inside the Box, so while isLoading is true the loading screen
                // sits above the form.
                if (state.isLoading)
                    LoadingScreen()
            }
        }
    )
}
