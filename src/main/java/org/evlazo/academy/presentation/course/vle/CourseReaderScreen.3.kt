package org.evlazo.academy.presentation.course.vle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.VLECompletion
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.positive20
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar

/**
 * Chooses between two layouts based on showCompletedDialog. The completion layout has no snack bar
 * host. The reader layout animates its bars in and out.
 */
@Composable
private fun CourseContainer(
    courseState: CourseReaderContract.State,
    mainActivityState: MainActivityContract.MainActivityState,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    onEventSent: (CourseReaderContract.Event) -> Unit,
) {
    // Both layouts share one remembered ScaffoldState, so the state survives recomposition and a
    // switch between the two branches.
    val scaffoldState = rememberScaffoldState()

    // Get the Current context. Useful in sending Intents. For ex: Share
    val context = LocalContext.current

    // Local direction used to calculate padding of components
    val direction = LocalLayoutDirection.current

    // Default padding for action bars
    val actionBarPadding = 56.dp
    // Uses the same condition as the topBar visibility below, so the reserved 56dp appears only
    // while the top bar is shown. If either condition is changed alone, the content will overlap
    // the bar or leave a gap.
    val topBarAnimatedPadding = animateDpAsState(
        if (courseState.isTimedAssessment || courseState.showTopBottomBars) actionBarPadding else 0.dp,
        label = "TopBar Animation Padding"
    )

    // The dialog check comes first, so a visible full-screen dialog always gets 8dp, even when the
    // bars are shown. Landscape gets 0dp because the bottom bar is never shown there. Portrait
    // with bars shown gets 48dp.
    val bottomBarAnimatedPadding = animateDpAsState(
        if (courseState.isFullScreenDialogVisible()) 8.dp
        else if (courseState.showTopBottomBars && !courseState.isLandscape) 48.dp
        else 0.dp,
        label = "BottomBar Animation Padding"
    )

    /*
    * render a different layout if the course is completed to enforce VLE milestones
    * this will remove the snack bar and it will modify the bottom and top bar
    * */
    if (courseState.showCompletedDialog) {
        // Here the content takes the full Scaffold padding, because these bars are not animated.
        Scaffold(
            modifier = Modifier.background(Color.White),
            scaffoldState = scaffoldState,
            topBar = {
                    VleCompletionTopBar(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        courseState = courseState,
                        onExit = exitCourseAction(
                            navigator,
                            resultNavigator,
                            mainActivityState,
                            onEventSent = onEventSent,
                            overlayEvent = overlayEvent
                        ),
                        onShareAward = shareCourseAwardAction(
                            courseState,
                            context
                        )
                    )
            },
            bottomBar = {
                VleCompletionBottomBar(
                    courseState = courseState,
                    overlayEvent = overlayEvent,
                    navigator
                )
            }) { paddingValues ->
            VLECompletion(
                modifier = Modifier
                    .padding(
                        paddingValues
                    ),
                isLandscape = courseState.isLandscape,
                achievementAwardType = courseState.credentialGenerationModel?.awardType,
                title = R.string.vle_success_title,
                userName = courseState.userName,
                isLoading = courseState.isFullScreenStatusLoading,
                learnerCourseSummary = courseState.prerequisiteList,
                onBackAction = remember(navigator) { vleCompletionAction(navigator) }
            )
        }
    } else {
        /**
         * Render the Normal Course Reader Layout
         */
        Scaffold(
            modifier = Modifier
                .background(Color.White),
            scaffoldState = scaffoldState,
            topBar = {
                AnimatedVisibility(
                    visible = (courseState.isTimedAssessment || courseState.showTopBottomBars),
                    enter = slideInVertically(animationSpec = tween(300)) {
                        // The top and bottom bars use the same 300ms slide and the same offset
                        // functions, so they move together.
                        courseBarEnterOffset()
                    },
                    exit = slideOutVertically(animationSpec = tween(300)) {
                        courseBarExitOffset()
                    }
                ) {
                    courseBarContent(
                        onEventSent = onEventSent,
                        state = courseState,
                        mainActivityState = mainActivityState
                    )
                }
            },
            bottomBar = {
                val conditionToShowCompletionBar = courseState.showTopBottomBars && !courseState.isLandscape && !courseState.isFullScreenDialogVisible()
                AnimatedVisibility(
                    visible = conditionToShowCompletionBar,
                    enter = slideInVertically(animationSpec = tween(300)) {
                        courseBarEnterOffset()
                    },
                    exit = slideOutVertically(animationSpec = tween(300)) {
                        courseBarExitOffset()
                    }
                ) {
                    completionBarContent(
                        onEventSent = onEventSent,
                        state = courseState
                    )
                }
            },
            snackbarHost = {
                ShowStatusSnackBar(
                    snackBarVisible = courseState.getSnackBarVisibility(),
                    isLandscape = courseState.isLandscape,
                    snackBarBackgroundColor = courseState.getSnackBarBackground(),
                    snackBarMessage = courseState.getSnackBarContent(),
                    showActionButton = courseState.showAchievementSnackBar,
                    actionButtonText = if (courseState.showAchievementSnackBar) 2 else 9,
                    actionMessage = courseState.getActionLabel(),
                    actionColor = if (courseState.showAchievementSnackBar) positive20 else blue500,
                    snackBarIcon = courseState.getSnackBarImage(),
                    duration = courseState.getSnackBarDuration(),
                    snackBarHostState = it,
                    onDismiss = remember(onEventSent) { courseSnackBarDismissAction(onEventSent) },
                    onActionPerformed = snackBarActionHandler(
                        state = courseState,
                        onEventSend = onEventSent,
                        overlayEvent = overlayEvent
                    )
                )
            },
            content = {
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = it.calculateStartPadding(direction),
                            end = it.calculateEndPadding(direction),
                            top = 0.dp,
                            bottom = 0.dp
                        )
                        .background(blue05)
                ) {
                    // The Surface drops the Scaffold's top and bottom padding and keeps only start
                    // and end. The content itself reserves the bar space from the two animated
                    // paddings instead. They are passed as State, so the animation drives the
                    // content's insets.
                    courseContentLayout(
                        topBarAnimatedPadding = topBarAnimatedPadding,
                        bottomBarAnimatedPadding = bottomBarAnimatedPadding,
                        state = courseState,
                        navigator = navigator,
                        onEventSent = onEventSent,
                        overlayEvent = overlayEvent
                    )
                }
            }
        )
    }
}
