/*
 * Builds the sign-up landing screen in Jetpack Compose: a stateful entry point wires the sign-up
 * and main-activity view models to a stateless layout of composables. The entry point turns
 * network state into button enablement, starts authentication through an activity-result launcher
 * whose result is fed back to the view model, and collects one-off UI events for navigation. The
 * layout is a two-colour split background under two stacked rounded surfaces: the top one holds a
 * logo, a gradient circle and an auto-advancing image carousel, and the bottom one holds the
 * welcome text, the start button and a tappable terms footer.
 */
package org.evlazo.academy.presentation.signup

import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.composable.WhoTextButtonWithIcon
import org.evlazo.academy.presentation._common.data.findActivity
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue251
import org.evlazo.academy.presentation._common.ui.blue252
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.TermsAndConditionsWebViewScreenDestination
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.registerForActivityResult
import org.evlazo.academy.util.extensions.toYear

@Composable
fun StartLearningScreen(
    viewModel: SignUpViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
) {
    val mainActivityState =
        mainActivityViewModel.hasOverlayState.value
    val hasNetworkConnection = mainActivityState.hasNetworkConnection
    // Keyed on the connection flag, so the effect reruns each time it flips; it only ever enables
    // the button when the connection comes back and never disables it when the connection drops.
    LaunchedEffect(hasNetworkConnection) {
        if (hasNetworkConnection) {
            viewModel.onEvent(SignUpContract.Event.UpdateButtonState(true))
        }
    }
    // The auth flow is a round trip: the launcher is handed to the view model inside AuthRequest,
    // and whatever activity result comes back is sent back to it as AuthResponse.
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onEvent(SignUpContract.Event.AuthResponse(result))
        }
    // The constant key means the collection starts once when the screen enters composition and
    // runs until it leaves, so side effects are not collected twice on recomposition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            StartLearningSideEffectCollector(
                navigator = navigator,
                mainActivityViewModel = mainActivityViewModel
            )
        )
    }
    val context = LocalContext.current
    val activity = context.findActivity()
    BackHandler(enabled = false) {
        activity.finish()
    }

    val state = viewModel.viewState.value
    val buttonState = state.buttonState
    // While online, a tap starts the auth request; while offline, no request is made and the main
    // activity view model is asked to show its network error message instead.
    val onStartLearning = {
        if (hasNetworkConnection) {
            viewModel.onEvent(SignUpContract.Event.AuthRequest(launcher))

        } else {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.ShouldShowNetworkErrorMessage(true)
            )
        }
    }
    val onTermsAndConditions = { navigator.navigate(TermsAndConditionsWebViewScreenDestination) }
    StartLearningScreenContent(
        isButtonEnable = buttonState,
        clickStartLearning = onStartLearning,
        clickTermAndCondition = onTermsAndConditions
    )
}

@Composable
private fun StartLearningScreenContent(
    isButtonEnable: Boolean,
    clickStartLearning: () -> Unit,
    clickTermAndCondition: () -> Unit,
) {
    // The background is composed first and the welcome view second, so the welcome surfaces are
    // drawn on top of the split background.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(color = Color.White),
            contentAlignment = Alignment.Center
        ) {
            HorizontalBackgroundView()
            WelcomeScreenView(
                isButtonEnable = isButtonEnable,
                clickStartLearning = clickStartLearning,
                clickTermAndCondition = clickTermAndCondition
            )
        }
    }
}

@Composable
private fun HorizontalBackgroundView() {
    // The left half is the brand colour and the right half is white. The top surface's rounded
    // bottom-end corner therefore shows white behind it, and the bottom surface's rounded
    // top-start corner shows the brand colour, so both curves read as one continuous shape.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(AcademyColor.main700)
        )
        Spacer(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(Color.White)
        )
    }
}

@Composable
private fun WelcomeScreenView(
    isButtonEnable: Boolean,
    clickStartLearning: () -> Unit,
    clickTermAndCondition: () -> Unit,
) {

    // The two 0.5 weights split the available height equally between the top artwork surface and
    // the bottom content surface.
    Column(modifier = Modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f),
            shape = RoundedCornerShape(
                topStart = 0.0.dp,
                topEnd = 0.0.dp,
                bottomEnd = 32.0.dp,
                bottomStart = 0.0.dp
            ),
            color = AcademyColor.main700
        ) { TopBackgroundView() }
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f),
            shape = RoundedCornerShape(
                topStart = 48.0.dp,
                topEnd = 0.0.dp,
                bottomEnd = 0.0.dp,
                bottomStart = 0.0.dp
            ),
            color = Color.White
        ) {
            WelcomeScreenContentView(
                isButtonEnable = isButtonEnable,
                clickStartLearning = clickStartLearning,
                clickTermAndCondition = clickTermAndCondition
            )
        }
    }
}

@Composable
fun TopBackgroundView() {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The logo is pinned to the top-start corner, 24dp in and 12dp down, and tinted white
        // against the brand-coloured surface; the circle and carousel that follow are stacked
        // above it in draw order.
        Image(
            painter = painterResource(id = R.drawable.who_logo_side),
            contentDescription = "WHO logo",
            modifier = Modifier.align(Alignment.TopStart)
                .offset(x = 24.dp, y = 12.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        CircularViewWithGradient()
        CarrouselHorizontalPager()
    }
}

@Composable
fun CircularViewWithGradient() {
    val brush = Brush.verticalGradient(
        listOf(blue252, blue251)
    )
    // The column fills the box and wrapContentSize centres the fixed 300dp circle inside it, so
    // the circle stays centred behind the carousel whatever the surface height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 2.dp)
            .wrapContentSize(align = Alignment.Center)
    ) {
        Box(
            modifier = Modifier
                .size(300.dp)
                .clip(CircleShape)
                .background(brush = brush)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CarrouselHorizontalPager() {
    val imageDrawableList = listOf(
        R.drawable.doctor_image,
        R.drawable.doctor_image_2,
        R.drawable.doctor_image_3,
    )
    // With Int.MAX_VALUE pages and a start at the midpoint, the user can swipe about a billion
    // pages either way, so the three images seem to loop forever.
    val pageCount = Int.MAX_VALUE
    val pagerState = rememberPagerState(
        initialPage = pageCount / 2
    ) { pageCount }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 2.dp
            ),

        ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 10.dp
        ) { page ->
            Column() {
                // The page index is never negative, so the modulo always gives 0, 1 or 2 and
                // getOrNull finds an image. For example, the start page 1073741823 gives
                // 1073741823 % 3 = 0, so the first doctor image shows first.
                val drawable = imageDrawableList.getOrNull(page % imageDrawableList.size)
                drawable?.let {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = drawable),
                            contentDescription = "Doctor image",
                            modifier = Modifier
                                .size(340.dp)
                                .align(Alignment.BottomCenter)
                                .graphicsLayer {
                                    CarrouselPageGraphicsLayer(pagerState, page)(this)
                                }
                        )
                    }
                }
            }
        }
    }

    // Keyed on currentPage, so any page change, whether swiped or automatic, cancels this loop and
    // restarts the full 5 second wait. The scroll itself runs in the remembered scope, so it is
    // not cancelled when this effect restarts.
    LaunchedEffect(pagerState.currentPage) {
        // advance the carousel every 5 seconds
        delay(5000)
        while (true) {
            coroutineScope.launch {
                carrouselAutoScroll(pagerState)
            }
            delay(5000)
        }
    }
}

@Composable
fun WelcomeScreenContentView(
    isButtonEnable: Boolean,
    clickStartLearning: () -> Unit,
    clickTermAndCondition: () -> Unit,
) {
    val rememberScroll = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScroll)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
    ) {
        // The top half holds the title and the centred subtitle, spaced 16dp apart from the top,
        // while the second half pushes the button and footer to the bottom.
        Column(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                16.dp,
                Alignment.Top
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.welcome_title),
                style = AcademyTextStyles.textStyleHeadLineH5(black70)
            )
            Text(
                text = stringResource(R.string.welcome_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Center, gray700)
            )
        }
        Column(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(
                8.dp,
                Alignment.Bottom
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button's enabled state comes straight from the view model's button state, and it
            // starts as whatever that state holds until the network effect above enables it.
            WhoTextButtonWithIcon(
                modifier = Modifier.fillMaxWidth(),
                textId = R.string.welcome_start_learning_button,
                defaultColor = blue700,
                pressedColor = blue350,
                textColor = blue05,
                onClick = { clickStartLearning() },
                isEnabled = isButtonEnable
            )
            TermsAndConditionsTextView {
                clickTermAndCondition()
            }

        }
    }
}

@Composable
private fun TermsAndConditionsTextView(clickTermAndCondition: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        val numberYear = Date().toYear()
        val finalText = buildAnnotatedString {
            append("© ")
            append(stringResource(id = R.string.landing_page_footer_who_academy))
            append(" ")
            append(numberYear)
            append("'s")
            pushStringAnnotation("termsAndConditions", stringResource(id = R.string.terms_and_conditions))
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = gray700,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(stringResource(id = R.string.terms_and_conditions))
            }
            pop()
        }
        val textStyle =
            AcademyTextStyles.textStyleBodyMedium(color = gray410, textAlign = TextAlign.Center)
        // onClick receives the character offset that was tapped. Only offsets inside the annotated
        // range return an annotation, so taps elsewhere on the line do nothing.
        ClickableText(
            text = finalText,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle,
            onClick = { index ->
                finalText.getStringAnnotations(start = index, end = index)
                    .firstOrNull()
                    ?.let {
                        clickTermAndCondition()
                    }
            })
    }
}

/**
 * Previews the full layout with the start button disabled.
 */
@Composable
@Preview(name = "Content")
fun StartLearningScreenContentPreview() {
    StartLearningScreenContent(
        isButtonEnable = false,
        clickStartLearning = {},
        clickTermAndCondition = {}
    )
}

/**
 * Previews a narrow, short screen of 145 by 420 dp with the button enabled, to check how the
 * scrollable content and the weights behave under tight space.
 */
@Composable
@Preview(name = "Small screen", widthDp = 145, heightDp = 420)
fun StartLearningScreenContentSmallScreenPreview() {
    StartLearningScreenContent(
        isButtonEnable = true,
        clickStartLearning = {},
        clickTermAndCondition = {}
    )
}

/**
 * The result is a weighted blend of the two ends: a fraction of 0 gives start and 1 gives stop,
 * and interpolating from 0 to 100 with a fraction of 0.25 gives 0.75 * 0 + 0.25 * 100 = 25. The
 * fraction is not clamped, so values outside 0 to 1 extrapolate past either end.
 */
fun linearInterpolation(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}
