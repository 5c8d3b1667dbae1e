/*
 * Shows the achievements screen: it reads the screen's view-model state and the main activity's
 * overlay state, then renders a scaffold whose list is filled from paged credentials.
 * AchievementScreen wires the view models to AchievementMainScreen and sends one-off UI events to
 * AchievementNavigationCollector. AchievementMainScreen treats the boolean flags in the main
 * activity state as one-shot requests. When a flag turns true and its selected model is present,
 * it sends the matching event with false to clear the flag, then navigates, shares or asks for
 * course details. AwardCourseCardPaddingLoader draws skeleton cards while awards load.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardSkeletonLoaderComponents
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.orangeBG
import org.evlazo.academy.presentation._common.ui.positive40
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._common.ui.warning30
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.learning.achievements.list.data.SnackBarType

/**
 * Entry composable that takes its view model from Hilt by default and needs the main activity view
 * model passed in, so both screens share one overlay state.
 */
@Composable
fun AchievementScreen(model: AchievementViewModel = hiltViewModel(), mainActivityViewModel: MainActivityViewModel, navigator: DestinationsNavigator) {

    // collectAsState subscribes to the state flow, so each new state emitted by the view model
    // recomposes the screen.
    val state =  model.state.collectAsState()
    val mainActivityState =  mainActivityViewModel.hasOverlayState.value
    // This scope is tied to the composition and is handed to the collector, so any work it
    // launches is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    AchievementMainScreen(state = state.value, mainActivityState = mainActivityState, navigator = navigator, onEvent = model::onEvent,
        onMainActivityEvent = mainActivityViewModel::onEvent)


    // The constant key starts this collection once, when the screen enters composition, rather
    // than on every recomposition; it is cancelled when the screen is removed.
    LaunchedEffect(key1 = true) {
        model.uiEvent.collect(
            AchievementNavigationCollector(
                coroutineScope,
                model,
                navigator,
                mainActivityViewModel
            )
        )
    }
}



/**
 * Stateless body that renders from the given states and reports user actions only through the two
 * event callbacks.
 */
@Composable
fun AchievementMainScreen(
    state: AchievementContract.State,
    mainActivityState: MainActivityContract.MainActivityState,
    navigator: DestinationsNavigator,
    onEvent: (AchievementContract.Events) -> Unit,
    onMainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    // Needed by shareCourse, which starts sharing from an Android context.
    val context = LocalContext.current
    val scaffoldState: ScaffoldState = rememberScaffoldState()

    // Back first closes an open bottom sheet by sending its current type with false; if the sheet
    // is flagged as shown but its type is null, the press is consumed and nothing happens. Only
    // with no sheet shown does back leave the screen.
    BackHandler(onBack = {
        if (mainActivityState.shouldShowBottomSheet) {
            mainActivityState.bottomSheetType?.let {
                onMainActivityEvent(
                    MainActivityContract.MainActivityEvents.UpdateBottomSheetState(
                        false,
                        it
                    )
                )
            }
        } else {
            navigator.popBackStack()
        }

    })

    // Keyed on the flag, so the effect reruns when it changes, including when it is reset to
    // false, where the check below skips it. If no course is selected, the flag stays true and
    // nothing else happens.
    LaunchedEffect(mainActivityState.shouldReviewCourse) {
        if (mainActivityState.shouldReviewCourse) {
            mainActivityState.selectedCourseModel?.let {
                onMainActivityEvent(MainActivityContract.MainActivityEvents.ShouldReviewCourse(false, it))
                onEvent(AchievementContract.Events.GetCourseDetails(it.id))
            }
        }
    }

    // Uses the selected credential's own share URL; the flag is cleared before the share sheet
    // opens.
    LaunchedEffect(mainActivityState.shouldShareCourseAward) {
        if (mainActivityState.shouldShareCourseAward) {
            mainActivityState.selectedMyCredentialModel?.let {
                onMainActivityEvent(MainActivityContract.MainActivityEvents.ShouldShareCourseAward(false, it))
                shareCourse(context, it.shareUrl)
            }
        }
    }

    // Passes id, org and the gateway flag so the details screen can open the same course.
    LaunchedEffect(mainActivityState.shouldShowCourseDetailsPage) {
        if (mainActivityState.shouldShowCourseDetailsPage) {
            mainActivityState.selectedCourseModel?.let {
                onMainActivityEvent(MainActivityContract.MainActivityEvents.ShouldShowCourseDetailsPage(false, it))
                navigator.navigate(CourseDetailsScreenDestination(it.id, it.org, it.isGateway))
            }
        }
    }

    // The partner screen is chosen only by the selected course's org value.
    LaunchedEffect(mainActivityState.shouldShowOrganizationDetailsPage) {
        if (mainActivityState.shouldShowOrganizationDetailsPage) {
            mainActivityState.selectedCourseModel?.let {
                onMainActivityEvent(
                    MainActivityContract.MainActivityEvents.ShouldShowOrganizationDetailsPage(
                        false,
                        it
                    )
                )
                navigator.navigate(PartnerScreenDestination(it.org))

            }
        }
    }

    // Unlike the effects above, this one clears its flag only after shareCourse returns.
    LaunchedEffect(mainActivityState.shouldShareCourse) {
        if (mainActivityState.shouldShareCourse) {
            mainActivityState.selectedCourseModel?.let {

                // Gateway courses get an extra source=gateway query; for example, id 42 gives a
                // link ending in /coursewares/42?source=gateway, and a non-gateway course gives
                // one ending in /coursewares/42.
                val shareUrl = if (it.isGateway)
                    "https://courses.example/coursewares/${it.id}?source=gateway"
                else
                    "https://courses.example/coursewares/${it.id}"

                shareCourse(context, shareUrl)
                onMainActivityEvent(
                    MainActivityContract.MainActivityEvents.ShouldShareCourse(
                        false,
                        it
                    )
                )
            }

        }
    }

    // 50 here means fifty percent of the corner size, so the clip makes the back button's touch
    // ripple fully rounded.
    val shape = RoundedCornerShape(50)

    // The snackbar's content depends on snackBarType: EXPIRED gets the positive colours and the
    // active icon, AWARDS gets the not-obtained message, and any other type gets the failure
    // message. Every non-EXPIRED type uses the warning colours and icon, and dismissing it sends a
    // reset event through onEvent.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.achievements_title))
                },
                navigationIcon = {
                    IconButton(
                        onClick = { navigator.popBackStack() },
                        modifier = Modifier.clip(shape)
                    ) {
                        // With no content description, accessibility services do not read the
                        // arrow icon aloud.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = blue01
            )
        },
        snackbarHost = { snackBarHost ->
            ShowStatusSnackBar(
                showSnackBar = state.shouldShowSnackBar,
                message = if (state.snackBarType == SnackBarType.EXPIRED) R.string.awards_not_expired else if (state.snackBarType == SnackBarType.AWARDS) R.string.awards_type_not_obtained else R.string.awards_failure_message,
                snackBarHostState = snackBarHost,
                snackBarDuration = SnackbarDuration.Short,
                actionLabel = R.string.general_ok,
                onDismiss = ResetSnackBarAction(onEvent),
                backgroundColor = if (state.snackBarType == SnackBarType.EXPIRED) positive99 else orangeBG,
                actionLabelColor = if (state.snackBarType == SnackBarType.EXPIRED) positive40 else warning30,
                drawableIcon = if (state.snackBarType == SnackBarType.EXPIRED) AcademyIcon.achievementsSnackBarActive else AcademyIcon.achievementsSnackBarWarning
            )
        },
        content = { it ->

            val awardsList = state.credentials.collectAsLazyPagingItems()

            LazyColumn(
                modifier = Modifier
                    .padding(it),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The helper returns a LazyListScope builder, and invoking it with this scope adds
                // the header and paged award items to the column.
                AchievementMainLazyListContent(state, awardsList, onEvent, onMainActivityEvent, navigator).invoke(this)

            }


        }
    )
}


/**
 * Placeholder for the awards list that stacks skeleton cards 16dp apart, with side and bottom
 * padding matching the list.
 */
@Composable
fun AwardCourseCardPaddingLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(
            16.dp,
            Alignment.Top
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // Three awarded-style skeleton cards are drawn no matter how many awards will load.
        repeat(3) { HorizontalCourseCardSkeletonLoaderComponents(isAwarded = true) }
    }
}


@Composable
private fun AchievementScreenPrev() {
    WHOAcademyTheme {}
}
