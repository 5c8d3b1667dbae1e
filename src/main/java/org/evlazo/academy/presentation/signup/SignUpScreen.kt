/*
 * Shows the start screen where the user begins sign-in, then sends them on to the next screen.
 * SignUpScreen wires an activity-result launcher into SignUpViewModel. The button sends
 * AuthRequest carrying the launcher, and the result comes back as AuthResponse. The view model
 * then answers through uiEvent side effects, and each one picks a destination. SignUpView holds no
 * state and takes only the button's enabled flag and a click callback, so previews can render it
 * without a view model.
 */
package org.evlazo.academy.presentation.signup

import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Date
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.data.findActivity
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.SignUpScreenDestination
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.registerForActivityResult
import org.evlazo.academy.util.extensions.toYear

/**
 * This is marked as the root graph's start destination, so it is the first screen shown.
 * mainActivityViewModel has no default value, so the caller must pass the shared instance.
 */
@RootNavGraph(start = true)
@Destination
@Composable
fun SignUpScreen(
    model: SignUpViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator
) {
    // The launcher is registered here and handed to the view model inside AuthRequest. The view
    // model can start the sign-in activity, but its result comes back through onResult, wrapped
    // unchanged in AuthResponse.
    val launcher =
        registerForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            model.onEvent(SignUpContract.Event.AuthResponse(result))
        }
    )

    // Reading through the delegate makes this composable follow viewState, so a new buttonState
    // recomposes SignUpView with the updated enabled flag.
    val viewState by model.viewState
    SignUpView(viewState.buttonState) { model.onEvent(SignUpContract.Event.AuthRequest(launcher)) }

    // The constant key starts this collector once, when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect { action ->
            when (action) {
                is SignUpContract.SideEffect.NavigateToOnBoard -> {
                    // The first-launch event is sent to the shared main view model before
                    // navigating, so it is already recorded when the walkthrough opens.
                    mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.SetAppFirstLaunchMainActivity)
                    navigator.navigate(WalkThroughIntroScreenDestination) {
                        // Popping up to and including this route removes the sign-up screen from
                        // the back stack, so pressing back on the walkthrough cannot return here.
                        popUpTo(SignUpScreenDestination.route) { inclusive = true }
                    }
                }

                is SignUpContract.SideEffect.NavigateToDashboard -> {
                    // The same inclusive pop applies on the dashboard path, leaving Home with no
                    // sign-up screen behind it.
                    navigator.navigate(HomeScreenDestination) {
                        popUpTo(SignUpScreenDestination.route) { inclusive = true }
                    }
                }

            }
        }
    }

    val localContext = LocalContext.current
    val activity = localContext.findActivity()
    // Back finishes the hosting activity instead of popping a destination, because nothing sits
    // below this start screen.
    BackHandler {
        run {
            activity.finish()
        }
    }
}

@Composable
fun SignUpView(isButtonEnabled: Boolean, signUpAction: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(blue05)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.who_logo_side),
                contentDescription = null,
                modifier = Modifier
                    .widthIn(min = 130.dp, max = 150.dp)
                    .height(72.dp),
                colorFilter = ColorFilter.tint(color = Color.Black)
            )

            // This column fills the remaining space and centres the icon, the texts and the button
            // vertically, with 32dp between them.
            Column(
                verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {
                Image(
                    modifier = Modifier
                        .size(64.dp)
                        .padding(1.dp),
                    painter = painterResource(id = AcademyIcon.welcomeCenterIcon),
                    contentDescription = null
                )
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
                ) {
                    Text(
                        text = stringResource(id = R.string.welcome_title),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = AcademyTextStyles.textStyleHeadlineH4(TextAlign.Center, Color.Black)
                    )
                    Text(
                        text = stringResource(id = R.string.welcome_subtitle),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = AcademyTextStyles.textStyleSubTitleLarge(
                            TextAlign.Center,
                            gray700
                        )
                    )
                }

                // The enabled flag comes straight from the view model's buttonState, and each
                // click forwards to the caller's signUpAction.
                WhoRoundedButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = isButtonEnabled,
                    text = stringResource(id = R.string.welcome_start_learning_button),
                    onClick = { signUpAction() })
            }
        }

        // The year is taken from the current date each time SignUpView composes, so the footer
        // follows the device clock.
        val year = Date().toYear()

        Text(
            text = buildAnnotatedString {
                append("© ")
                append("$year ")
                append(
                    stringResource(id = R.string.landing_page_footer_who_academy)
                )
            },
            style = AcademyTextStyles.textStyleBodySmall(
                color = gray700
            )
        )

    }
}

/**
 * Three previews render the same view at 360dp width in French, Italian and English locales, to
 * compare how the translated strings fit.
 */
@Preview(
    name = "Changing language to Fen",
    showSystemUi = true,
    showBackground = true,
    widthDp = 360,
    locale = "fr"
)
@Preview(
    name = "Changing language to Fen",
    showSystemUi = true,
    showBackground = true,
    widthDp = 360,
    locale = "it"
)
@Preview(
    name = "Changing language to En",
    showSystemUi = true,
    showBackground = true,
    widthDp = 360,
    locale = "en"
)
@Composable
private fun SignUpViewPreview() {
    WHOAcademyTheme {
        // The button is enabled and the click action is empty, so the preview needs no view model
        // or navigator.
        SignUpView(
            true,
        ) {

        }
    }
}
