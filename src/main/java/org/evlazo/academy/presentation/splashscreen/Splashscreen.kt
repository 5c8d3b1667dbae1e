/*
 * Shows a full-screen logo while the splash view model reports loading, then carries out whichever
 * navigation effect the view model emits: home, onboarding or start learning. The view model picks
 * the destination, and this screen only renders viewState and collects uiEvent.
 */
package org.evlazo.academy.presentation.splashscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.OnboardingScreenDestination
import org.evlazo.academy.presentation.destinations.SplashscreenDestination
import org.evlazo.academy.presentation.destinations.StartLearningScreenDestination

/**
 * With start set to true, this is the first destination of the root navigation graph.
 */
@RootNavGraph(start = true)
@Composable
fun Splashscreen(
    model: SplashViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    val viewState = model.viewState.value

    // When isLoading is false, nothing is drawn, and the screen stays blank until a navigation
    // effect arrives.
    if (viewState.isLoading) {
        SplashLoadingState()
    }

    // Each navigation removes the splash screen from the back stack.
    LaunchedEffect(true) {
        // The constant key means this collection starts once when the composable enters
        // composition and is not restarted on recomposition. It is cancelled when the splash
        // leaves composition, for example after a popUpTo removes it.
        model.uiEvent.collect { splashEffect ->
            when(splashEffect) {
                SplashscreenContract.Effect.Navigation.NavigateToHome -> {
                    navigator.navigate(HomeScreenDestination){
                        popUpTo(SplashscreenDestination.route){
                            inclusive = true
                        }
                    }
                }
                SplashscreenContract.Effect.Navigation.NavigateToOnboarding -> {
                    navigator.navigate(OnboardingScreenDestination){
                        popUpTo(SplashscreenDestination.route){
                            inclusive = true
                        }
                    }
                }

                SplashscreenContract.Effect.Navigation.NavigateToStartLearning ->{
                    navigator.navigate(StartLearningScreenDestination){
                        popUpTo(SplashscreenDestination.route){
                            inclusive = true
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun SplashLoadingState() {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(AcademyColor.main700)
    ) {
        // A null contentDescription lets accessibility services skip the logo as decorative.
        Image(
            painter = painterResource(id = R.drawable.who_center_logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(180.dp)
        )
    }
}

@Preview
@Composable
fun SplashLoadingStatePrev() {
    // The preview wraps the loading state in the app theme so it renders the way it does at
    // runtime.
    WHOAcademyTheme {
        SplashLoadingState()
    }
}
