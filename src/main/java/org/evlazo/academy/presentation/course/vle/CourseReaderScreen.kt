/*
 * Builds the VLE course reader screen in Jetpack Compose. A modal bottom sheet wraps a scaffold
 * whose top bar, bottom bar, snackbar and body all render from one CourseReaderContract.State read
 * from CourseReaderViewModel, while MainActivityViewModel supplies overlay, orientation,
 * walkthrough and previous-route state. Taps, Back presses, lifecycle start and stop, and
 * navigation results go back to the reader as CourseReaderContract.Event values through
 * handleEvents; orientation locks and overlay dismissal go out as MainActivityEvents. When the
 * course is completed the reader scaffold is swapped for a completion layout with its own bars.
 * Top-level helpers map each sheet dialog type and each full-screen dialog state to icons,
 * strings, colours, button placement and click actions, and wrap the routes into and out of the
 * course.
 */
package org.evlazo.academy.presentation.course.vle

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.AssessmentButtonsContent
import org.evlazo.academy.core.designsystem.compoment.VLECompletion
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.LocalAppWindow
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.setStatusBarColor
import org.evlazo.academy.presentation._common.ui.black40
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue650
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.positive20
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.composable.TopBarOfflineIcon
import org.evlazo.academy.presentation.course.detail.CourseNavigationResult
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar
import org.evlazo.academy.presentation.course.vle.VleBottomSheetDialogTypes.VleDialogTypes
import org.evlazo.academy.presentation.course.vle.composable.TimerCard
import org.evlazo.academy.presentation.destinations.CourseCredentialsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicsScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.ProgressMainScreenDestination
import org.evlazo.academy.presentation.destinations.VleAboutScreenDestination
import org.evlazo.academy.presentation.destinations.VleModulesListScreenDestination
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.IntentUtil
import org.evlazo.academy.util.extensions.userLocaleDateFormat
import org.evlazo.academy.util.extensions.userLocaleTimeFormat

/**
 * Entry composable for the reader. It reads the model's state once per composition and drives the
 * modal sheet from state.showBottomSheetDialog. It forwards lifecycle and orientation changes to
 * the model, decides what Back does, and applies unit ids returned by the modules list, about and
 * progress screens. Below this point, CourseContainer sees only event lambdas, not the view
 * models.
 */
@Composable
fun CourseReaderScreen(
    model: CourseReaderViewModel = hiltViewModel(),
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    navigator: DestinationsNavigator,
    updateCourseUnit: ResultRecipient<VleModulesListScreenDestination, SequenceUnitId>,
    updateUnit: ResultRecipient<VleAboutScreenDestination, SequenceUnitId>,
    updateProgressUnit: ResultRecipient<ProgressMainScreenDestination, SequenceUnitId>,
    mainActivityViewModel: MainActivityViewModel
) {
    // Overlay, orientation, walkthrough and previous-route flags of the activity. Every isVisible
    // or isLandscape check in this function reads this one snapshot.
    val mainActivityState = mainActivityViewModel.hasOverlayState.value
    // Snapshot of the reader state for this composition. Lambdas and effects created in this pass
    // capture this object, not values that arrive later.
    val state = model.state
    // Passed down to the sheet content; getButtonAction below takes a Context for the store intent
    // of the zoom sheet.
    val context = LocalContext.current

    // Radius of the top corners of the sheet's outer shape at the layout call. The Card inside
    // paints its own white background rounded at 16dp.
    val sheetCornerRadius = 12.dp

    // The fail-assessment and content-blocked sheets must not be dismissed by swiping
    val isSheetDismissible: Boolean =
        state.vleBottomSheetDialogTypes != VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog &&
        state.vleBottomSheetDialogTypes != VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked
    // Scope tied to this composition. The sheet sync below is launched in it, so that work is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The initial value follows the state, so a sheet that was open when the screen was recreated
    // starts expanded. confirmValueChange returns isSheetDismissible, so while the fail-assessment
    // or content-blocked sheet is up, swipe and scrim changes are refused. skipHalfExpanded makes
    // the sheet go straight between Hidden and Expanded.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue =
            if (state.showBottomSheetDialog) {
                ModalBottomSheetValue.Expanded
            } else {
                ModalBottomSheetValue.Hidden
            },
            confirmValueChange = { isSheetDismissible },
            skipHalfExpanded = true
        )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner disposes the previous result and runs the
    // effect again against the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        // Maps lifecycle transitions to VLE session events. ON_START opens a session and ON_STOP
        // closes it, so going to the background ends the session and coming back starts a new one.
        // ON_RESUME, ON_PAUSE, ON_CREATE and ON_DESTROY are ignored.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    model.handleEvents(CourseReaderContract.Event.VLESessionStart)
                }

                Lifecycle.Event.ON_STOP -> {
                    model.handleEvents(CourseReaderContract.Event.VLESessionStop)
                }

                else -> Unit
            }
        }
        // A newly added observer is brought up to the lifecycle's current state. If the screen is
        // already started, the observer receives ON_START at once and a session begins without
        // waiting for the next start.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returned as the effect's dispose result. Compose disposes it when lifecycleOwner changes
        // or the screen leaves composition.
        ObserverDisposable(lifecycleOwner.lifecycle, observer)
    }

    // Back is resolved in a fixed order: the activity overlay first, then a visible sheet, then a
    // running timed assessment, and only then the exit-course prompt. Example: with no overlay,
    // the sheet hidden, isTimedAssessment true and state STARTED, Back sends ExitTimedAssessment,
    // not ShowExitCourseDialog.
    BackHandler {
        if (mainActivityState.isVisible) {
            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.DismissMainActivity)
        } else if (modalBottomSheetState.isVisible) {
            // A dismissible sheet is handed to the model as SetMenuItem(). The sheet-state effect
            // below sends the same event when a swipe hides the sheet.
            if(isSheetDismissible) {
                model.handleEvents(CourseReaderContract.Event.SetMenuItem())
            } else {
                // Back on the content-blocked sheet asks to leave the course. Dismissing the exit
                // sheet brings the content-blocked sheet back.
                if(state.vleBottomSheetDialogTypes == VleBottomSheetDialogTypes.VleDynamicContentDialogTypes.ShowContentBlocked) {
                    model.handleEvents(CourseReaderContract.Event.ShowExitCourseDialog)
                }else {
                    // The fail-assessment sheet has no dismiss action in getDismissAction, so Back
                    // acts like its Next button: getButtonAction also sends CloseFailingAssessment
                    // for that type.
                    model.handleEvents(CourseReaderContract.Event.CloseFailingAssessment)
                }
            }
        } else if (state.isTimedAssessment
            && state.timedAssessmentState == TimedAssessmentState.STARTED) {
            // While a timed assessment is running, Back asks the model to exit the assessment
            // rather than the course.
            model.handleEvents(CourseReaderContract.Event.ExitTimedAssessment)
        } else {
            // Default case: no overlay, no visible sheet and no running timed assessment.
            model.handleEvents(CourseReaderContract.Event.ShowExitCourseDialog)
        }
    }
    // Runs once when the screen enters composition. SCREEN_ORIENTATION_UNSPECIFIED lets the reader
    // rotate; goToDiscovery, goToHome, goToAchievementDetail and performExitAction send a portrait
    // lock again before leaving.
    LaunchedEffect(true) {
        mainActivityViewModel.onEvent(
            MainActivityContract.MainActivityEvents.LockOrientationChange(
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            )
        )
    }

    LaunchedEffect(true) {
        // The collector is built per effect so it reads the current state, not the first one.
        model.uiEvent.collect { SideEffectCollector(navigator, model.state, mainActivityViewModel).emit(it) }
    }

    // Window and view that setStatusBarColor uses to show or hide the system bars through
    // showStatusNavBars.
    val window = LocalAppWindow.current
    val view = LocalView.current
    // Plain Boolean copies. The landscape flag is the key of the orientation effect, and the
    // visibility flag goes to the sheet content.
    val mainActivityStateIsVisible = mainActivityState.isVisible
    val mainActivityStateIsLandscape = mainActivityState.isLandscape
    // Re-runs only when the orientation changes. The status bar shows in portrait and hides in
    // landscape, and the model is told the new orientation.
    LaunchedEffect(mainActivityStateIsLandscape) {
        setStatusBarColor(
            window,
            view,
            showStatusNavBars = !mainActivityStateIsLandscape
        )
        // The landscape flag read from the snapshot equals the effect key when the effect is
        // launched.
        model.handleEvents(CourseReaderContract.Event.IsDeviceInLandScape(mainActivityState.isLandscape))
    }

    // Repeats the effect's work on every recomposition, not only when the orientation changes. The
    // bars and the model's landscape flag are set again each time this screen recomposes.
    setStatusBarColor(
        window,
        view,
        showStatusNavBars = !mainActivityStateIsLandscape
    )
    model.handleEvents(CourseReaderContract.Event.IsDeviceInLandScape(mainActivityState.isLandscape))

    //Run only if it is new User
    LaunchedEffect(mainActivityState.isNewUserVLETour) {
        // Only a true flag triggers the tour snackbar. The effect also runs again when the flag
        // turns false, but then it sends nothing.
        if (mainActivityState.isNewUserVLETour) {
            model.handleEvents(CourseReaderContract.Event.ShowScrollBehaviourSnackBar)
        }
    }

    // Keying on the sheet's settled value makes the next effect run after every transition of the
    // sheet, including one caused by a swipe or a scrim tap.
    val sheetState = modalBottomSheetState.currentValue
    LaunchedEffect(sheetState) {
        // Covers the case where the sheet has become Hidden while state still asks for it, such as
        // after a swipe down. The model is told with the same event Back uses. Non-dismissible
        // types do not reach this by gesture, because confirmValueChange refuses the change.
        if (state.showBottomSheetDialog && sheetState == ModalBottomSheetValue.Hidden) {
            model.handleEvents(CourseReaderContract.Event.SetMenuItem())
        }
    }

    // Runs again whenever showBottomSheetDialog flips, launching syncModalSheet to move the sheet
    // toward the state. The launch is asynchronous, so the sheet animation continues after this
    // composition finishes.
    DisposableEffect(state.showBottomSheetDialog,) {
        coroutineScope.launch {
            syncModalSheet(state, model, modalBottomSheetState)
        }
        // Dispose result built from the same scope and sheet state. It is disposed before the next
        // run when the flag flips again, and when the screen leaves composition.
        ModalSheetDisposable(coroutineScope, modalBottomSheetState)
    }

    // Only the top corners are rounded, so the bottom edge of the sheet sits flush with the
    // screen.
    val shape = RoundedCornerShape(sheetCornerRadius, sheetCornerRadius, 0.dp, 0.dp)
    // The sheet and its scrim draw over the whole course container passed as content, including
    // the scaffold's bars.
    ModalBottomSheetLayout(
        sheetContent = {
            Card(
                modifier = Modifier
                    .shadow(
                        3.dp,
                        ambientColor = black40,
                        spotColor = black40
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        Color.White,
                        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                    ),
            ) {
                Column {
                    // Sheet content is composed only while state asks for a sheet. The Column is
                    // empty whenever the flag is false, including while the sheet is still
                    // animating closed.
                    if (state.showBottomSheetDialog) {
                        // Constructed with all its inputs and then invoked. It receives both view
                        // models, both navigators and the context.
                        VleBottomSheetContent(
                            courseReaderState = state,
                            isLandscape = mainActivityState.isLandscape,
                            isOverlayVisible = mainActivityStateIsVisible,
                            walkThroughState = mainActivityState,
                            navigator = navigator,
                            context = context,
                            resultNavigator = resultNavigator,
                            courseReaderViewModel = model,
                            mainActivityViewModel = mainActivityViewModel
                        )()
                    }
                }
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = shape
    ) {
        // The two handler objects wrap the view models and are built again on each recomposition.
        // CourseContainer and everything below it get function-typed values only.
        CourseContainer(
            courseState = state,
            mainActivityState = mainActivityState,
            navigator = navigator,
            resultNavigator = resultNavigator,
            overlayEvent = MainActivityEventHandler(mainActivityViewModel),
            onEventSent = CourseReaderEventHandler(model)
        )
    }
    // The three result recipients handle a SequenceUnitId from the modules list, about or progress
    // screen in the same way. A cancelled result leaves the reader where it is.
    updateCourseUnit.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                updateSequenceUnit(result.value, model::handleEvents)
            }
        }
    }
    updateUnit.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                updateSequenceUnit(result.value, model::handleEvents)
            }
        }
    }
    updateProgressUnit.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                updateSequenceUnit(result.value, model::handleEvents)
            }
        }
    }
}

/**
 * Turns a returned SequenceUnitId into one event. An empty unitId is sent as
 * CompletePreRequisiteId with only the sequence id; otherwise both ids go in UpdateSequenceUnitId.
 * Example: sequenceId "s1" with unitId "" gives CompletePreRequisiteId("s1"), while unitId "u4"
 * gives UpdateSequenceUnitId("s1", "u4").
 */
private fun updateSequenceUnit(
    sequenceUnitId: SequenceUnitId,
    onEventSent: (event: CourseReaderContract.Event) -> Unit
) {
    if (sequenceUnitId.unitId.isEmpty()) {
        onEventSent(CourseReaderContract.Event.CompletePreRequisiteId(sequenceId = sequenceUnitId.sequenceId))
    } else {
        onEventSent(
            CourseReaderContract.Event.UpdateSequenceUnitId(
                sequenceId = sequenceUnitId.sequenceId,
                unitId = sequenceUnitId.unitId
            )
        )
    }
}

/**
 * Body of the locked-content sheet. isReleaseDate picks one of two cases. Content waiting on a
 * release date shows the date-dependency image and the formatted date and time. Content waiting on
 * a prerequisite shows the completion image, the prerequisite title and a tappable FAQs link. The
 * buttons depend on both isReleaseDate and isDeviceLandscape; shouldHideSkipCTA and
 * shouldHideBackCTA remove Skip and Back. The complete-prerequisite button has no hide flag.
 */
@Composable
internal fun ShowLockedContentBottomSheet(
  preReqMetaInfoTitle: String?,
  preReqMetaInfoBlockId: String?,
  shouldHideSkipCTA: Boolean,
  shouldHideBackCTA: Boolean,
  isDeviceLandscape: Boolean,
  isReleaseDate: Boolean,
  releaseDate: String,
  onClickCompletePrerequisite: (String) -> Unit = {},
  onSkip: () -> Unit = {},
  onBack: () -> Unit = {},
  onClickFAQs: () -> Unit = {},
) {
  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Both images are decorative, with a null content description.
    if (!isReleaseDate) {
      Image(
        painter = painterResource(AcademyIcon.lockedCompletion),
        null,
      )
    } else {
      Image(
        painter = painterResource(AcademyIcon.lockedDateDependancy),
        null,
      )
    }
    Text(
      stringResource(R.string.vle_locked_content_title),
      modifier = Modifier.fillMaxWidth(),
      style =
        AcademyTextStyles.textStyleSubTitleLarge(color = gray700),
    )
    // Prerequisite case. A null preReqMetaInfoTitle is formatted into the description as an empty
    // string, and landscape uses its own string resource.
    if (!isReleaseDate) {
      val annotatedString = buildAnnotatedString {
        append(
          stringResource(
            if (isDeviceLandscape) R.string.vle_locked_content_description_complete_prerequisite_landscape
            else R.string.vle_locked_content_description_complete_prerequisite,
            preReqMetaInfoTitle ?: "",
          )
        )
        // The "FAQs" annotation spans the leading space and the highlighted link text
        pushStringAnnotation(
          tag = "FAQs",
          annotation = stringResource(R.string.vle_locked_content_description_faqs) + ".",
        )
        append(" ")
        withStyle(SpanStyle(color = blue500)) {
          append(stringResource(R.string.vle_locked_content_description_faqs) + ".")
        }
        // pop closes the FAQs annotation. Without it, any text appended afterwards would also
        // carry the FAQs tag and react to taps.
        pop()
      }
      // ClickableText reports the tapped character offset. The lookup takes the first annotation
      // covering exactly that offset, so taps outside the FAQs range match nothing and do nothing.
      ClickableText(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        style =
          AcademyTextStyles.textStyleBodyRegular(
            color = gray700,
            lineBreak =
              LineBreak(
                strategy = LineBreak.Strategy.Simple,
                strictness = LineBreak.Strictness.Default,
                wordBreak = LineBreak.WordBreak.Default,
              ),
          ),
        onClick = { offset ->
          annotatedString
            .getStringAnnotations(
              start = offset,
              end = offset,
            )
            .firstOrNull()
            ?.let { annotation ->
              when (annotation.tag) {
                "FAQs" -> {
                  onClickFAQs()
                }
              }
            }
        },
      )
    } else {
      // Release-date case. The sentence is built as: the future-date text, the date in bold, the
      // "at" text, the time in bold, then a period. Date and time are both formatted from the same
      // releaseDate string by the user-locale extensions.
      val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.vle_locked_content_description_complete_prerequisite_future_date))
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(releaseDate.userLocaleDateFormat())
        }
        append(" ")
        append(stringResource(R.string.vle_locked_content_at))
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
          append(releaseDate.userLocaleTimeFormat())
        }
        append(".")
      }
      // Plain Text with no click handling, and 8dp of extra padding that the prerequisite
      // paragraph does not have.
      Text(
        text = annotatedString,
        modifier =
          Modifier.fillMaxWidth()
            .padding(8.dp),
        style =
          AcademyTextStyles.textStyleBodyRegular(
            color = gray700,
            lineBreak =
              LineBreak(
                strategy = LineBreak.Strategy.Simple,
                strictness = LineBreak.Strictness.Default,
                wordBreak = LineBreak.WordBreak.Default,
              ),
          ),
      )
    }
    // Pill-shaped 2dp outline with a transparent fill, applied to the Back and Skip buttons.
    // WhoRoundedButton and CompletePrerequisiteButton get only the top padding. The clip uses 50
    // percent and the border uses 50dp; both give fully rounded ends on buttons up to 100dp tall.
    val buttonModifier =
      Modifier.padding(top = 8.dp)
        .clip(RoundedCornerShape(50))
        .border(
          BorderStroke(width = 2.dp, blue650),
          RoundedCornerShape(50.dp),
        )
        .background(Color.Transparent)

    // Landscape places the buttons side by side with equal weights; portrait stacks them at full
    // width. The order differs. With a release date, landscape shows Back then Skip, while
    // portrait shows Skip then Back. For a prerequisite, landscape shows Skip then Complete, while
    // portrait shows Complete then Skip.
    when (isDeviceLandscape) {
      true ->
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
          modifier = Modifier.fillMaxWidth(),
        ) {
          when (isReleaseDate) {
            true -> {
              if (!shouldHideBackCTA) {
                BackButton(
                  modifier = Modifier.weight(1f).then(buttonModifier),
                  onClick = onBack,
                )
              }
              // In the release-date case Skip is the filled WhoRoundedButton. In the prerequisite
              // case it is the outlined SkipButton.
              if (!shouldHideSkipCTA) {
                WhoRoundedButton(
                  modifier =
                    Modifier.weight(1f)
                      .padding(top = 8.dp),
                  text = stringResource(R.string.general_skip),
                  textStyle = AcademyTextStyles.textStyleButton(color = blue05),
                  onClick = onSkip,
                )
              }
            }

            false -> {
              if (!shouldHideSkipCTA) {
                SkipButton(
                  modifier = Modifier.weight(1f).then(buttonModifier),
                  onClick = {
                    onSkip()
                  },
                )
              }
              // The click is dropped when preReqMetaInfoBlockId is null, so
              // onClickCompletePrerequisite only ever receives a non-null block id.
              CompletePrerequisiteButton(
                modifier =
                  Modifier.weight(1f)
                    .padding(top = 8.dp),
                onClick = {
                  preReqMetaInfoBlockId?.let(onClickCompletePrerequisite)
                },
              )
            }
          }
        }
      false ->
        when (isReleaseDate) {
          true -> {
            if (!shouldHideSkipCTA) {
              WhoRoundedButton(
                modifier =
                  Modifier.fillMaxWidth()
                    .padding(top = 8.dp),
                text = stringResource(R.string.general_skip),
                textStyle = AcademyTextStyles.textStyleButton(color = blue05),
                onClick = onSkip,
              )
            }
            if (!shouldHideBackCTA) {
              BackButton(
                modifier = Modifier.fillMaxWidth().then(buttonModifier),
                onClick = onBack,
              )
            }
          }
          false -> {
            CompletePrerequisiteButton(
              modifier =
                Modifier.fillMaxWidth()
                  .padding(top = 8.dp),
              onClick = {
                preReqMetaInfoBlockId?.let(onClickCompletePrerequisite)
              },
            )
            if (!shouldHideSkipCTA) {
              SkipButton(
                modifier = Modifier.fillMaxWidth().then(buttonModifier),
                onClick = {
                  onSkip()
                },
              )
            }
          }
        }
    }
  }
}

/**
 * Chooses between two scaffolds. With showCompletedDialog set it shows the completion layout: a
 * top bar with exit and share, VLECompletion in the body, and the completion bottom bar. Otherwise
 * it shows the reader: sliding top and bottom bars, the status snackbar host, and
 * CourseReaderBoxContent. The reader body's top and bottom insets follow the animated padding
 * values rather than the scaffold's own padding.
 */
@Composable
internal fun CourseContainer(
    courseState: CourseReaderContract.State,
    mainActivityState: MainActivityContract.MainActivityState,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    onEventSent: (CourseReaderContract.Event) -> Unit,
) {
    // One scaffold state serves both layouts; in the reader layout its snackbar host state reaches
    // ShowStatusSnackBar.
    val scaffoldState = rememberScaffoldState()

    // Get the Current context. Useful in sending Intents. For ex: Share
    val context = LocalContext.current

    // Local direction used to calculate padding of components
    val direction = LocalLayoutDirection.current

    // Default padding for action bars
    val actionBarPadding = 56.dp
    // Top inset animates between 0 and 56dp. It is 56dp exactly when isTimedAssessment or
    // showTopBottomBars holds, which is the same condition that shows the top bar below.
    val topBarAnimatedPadding = animateDpAsState(
        if (courseState.isTimedAssessment || courseState.showTopBottomBars) actionBarPadding else 0.dp,
        label = "TopBar Animation Padding"
    )

    // Bottom inset has three levels, checked in order: 8dp while the timed-assessment dialog is
    // visible, 48dp when the bars are shown in portrait, otherwise 0. Example: bars shown in
    // landscape give 0dp, because the bottom bar is hidden there; the same state in portrait gives
    // 48dp.
    val bottomBarAnimatedPadding = animateDpAsState(
        if (isFullScreenDialogVisible(courseState)) 8.dp
        else if (courseState.showTopBottomBars && !courseState.isLandscape) 48.dp
        else 0.dp,
        label = "BottomBar Animation Padding"
    )

    /*
    * render a different layout if the course is completed to enforce VLE milestones
    * this will remove the snack bar and it will modify the bottom and top bar
    * */
    if (courseState.showCompletedDialog) {
        // The exit and share actions are built from the navigators, activity state and context at
        // each recomposition. The course card action is remembered per navigator.
        Scaffold(
            modifier = Modifier.background(Color.White),
            scaffoldState = scaffoldState,
            topBar = {
                    VleCompletionTopBar(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        courseState = courseState,
                        onExit = CourseContainerExitAction(
                            navigator,
                            resultNavigator,
                            mainActivityState,
                            onEventSent = onEventSent,
                            overlayEvent = overlayEvent
                        ),
                        onShareAward = CourseContainerShareAction(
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
                type = courseState.credentialGenerationModel?.awardType,
                congratsTitle = R.string.vle_success_title,
                awardee = courseState.userName,
                isStatusLoading = courseState.isFullScreenStatusLoading,
                preRequisiteList = courseState.prerequisiteList,
                onCourseCardNavigationEvent = remember(navigator) { CourseContainerOpenDetailsAction(navigator) }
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
                        // The top and bottom bars use the same 300ms slide, so they move
                        // together.
                        CourseContainerIndexMinusOneFirst(it)
                    },
                    exit = slideOutVertically(animationSpec = tween(300)) {
                        // The offset lambdas receive the bar's full height, and their results
                        // decide where the bar slides from and to.
                        CourseContainerIndexMinusOneSecond(it)
                    }
                ) {
                    // The returned content is invoked with the AnimatedVisibilityScope as its
                    // argument.
                    CourseContainerTopBarContent(
                        onEventSent = onEventSent,
                        courseState = courseState,
                        mainActivityState = mainActivityState
                    )(this)
                }
            },
            bottomBar = {
                val showBottomBar = courseState.showTopBottomBars && !courseState.isLandscape && !isFullScreenDialogVisible(courseState)
                AnimatedVisibility(
                    visible = showBottomBar,
                    enter = slideInVertically(animationSpec = tween(300)) {
                        // The bottom bar appears only when the bars are on, the device is in
                        // portrait and no timed-assessment dialog is shown. The same rule gives
                        // the bottom inset its 48dp level.
                        CourseContainerIndexOneFirst(it)
                    },
                    exit = slideOutVertically(animationSpec = tween(300)) {
                        CourseContainerIndexOneSecond(it)
                    }
                ) {
                    // Invoked with the AnimatedVisibilityScope, like the top bar content.
                    CourseContainerBottomBarContent(
                        onEventSent = onEventSent,
                        courseState = courseState
                    )(this)
                }
            },
            snackbarHost = {
                ShowStatusSnackBar(
                    showSnackBar = getSnackBarVisibility(courseState),
                    isLandscape = courseState.isLandscape,
                    backgroundColor = getSnackBarBackground(courseState),
                    message = getSnackBarContent(courseState),
                    maxLines = if (courseState.showAchievementSnackBar) 2 else 9,
                    actionLabel = getActionLabel(courseState),
                    actionLabelColor = if (courseState.showAchievementSnackBar) positive20 else blue500,
                    drawableIcon = getSnackBarImage(courseState),
                    snackBarDuration = getSnackBarDuration(courseState),
                    snackBarHostState = it,
                    onDismiss = remember(onEventSent) { CourseContainerResetSnackBarAction(onEventSent) },
                    userAction = CourseContainerSnackBarDismissAction(
                        courseState = courseState,
                        onEventSent = onEventSent,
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
                    // The Surface has already applied the scaffold's start and end padding and set
                    // top and bottom to zero. The box instead gets the animated paddings, passed
                    // as State objects rather than values.
                    CourseReaderBoxContent(
                        topBarAnimatedPadding = topBarAnimatedPadding,
                        bottomBarAnimatedPadding = bottomBarAnimatedPadding,
                        courseState = courseState,
                        navigator = navigator,
                        onEventSent = onEventSent,
                        overlayEvent = overlayEvent
                    )()
                }
            }
        )
    }
}

// The primary button opens the awarded credential.
private fun onActionEvent(
    courseState: CourseReaderContract.State,
    navigator: DestinationsNavigator,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
): () -> Unit = AchievementDetailAction(courseState, navigator, overlayEvent)

/**
 * The secondary completion button leaves the course for the discovery list; goToDiscovery locks
 * portrait first.
 */
private fun onDismissEvent(
    navigator: DestinationsNavigator,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
): () -> Unit = { goToDiscovery(navigator, overlayEvent) }

// Completion bar shown at the foot of the VLE course reader.
// It draws a card with the success button, laid out in a row on landscape and a column on portrait.
@Composable
fun VleCompletionBottomBar(
  courseState: CourseReaderContract.State,
  overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
  navigator: DestinationsNavigator
) {
  // Card raised 8dp with a blue-tinted shadow. The horizontal inset is 64dp in landscape and 16dp
  // in portrait, like the reader bars.
  Card(
    modifier = Modifier
      .padding(top = 4.dp)
      .shadow(elevation = 8.dp, ambientColor = blue350, spotColor = blue350),
    elevation = 8.dp
  ) {
    Column(
      modifier = Modifier.padding(
        start = if (courseState.isLandscape) 64.dp else 16.dp,
        end = if (courseState.isLandscape) 64.dp else 16.dp,
      ),
      verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // While the full-screen status is loading, the flag goes to the buttons as
      // isButtonClickedLoading.
      val fullScreenStatusLoading = courseState.isFullScreenStatusLoading
      val primaryLabel = R.string.vle_success_button_text
      // A secondary label exists only when the prerequisite list has course milestones. A null
      // secondaryLabel is passed as dismissButtonText, and it also changes the landscape layout
      // below.
      val secondaryLabel =
        R.string.achievements_empty_button.takeIf { courseState.prerequisiteList?.courseMilestones != null }
      // onAction is rebuilt on every composition because it captures courseState. onDismiss
      // depends only on the navigator and the overlay lambda, so it is remembered on those two
      // keys.
      val onAction = onActionEvent(courseState, navigator, overlayEvent)
      val onDismiss = remember(navigator, overlayEvent) { onDismissEvent(navigator, overlayEvent) }

      // A 1dp padding on an empty Spacer gives 2dp of blank space. With the Column's 16dp spacing,
      // each Spacer adds 18dp above or below the buttons.
      Spacer(Modifier.padding(1.dp))
      if (courseState.isLandscape) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement =
            if (secondaryLabel == null) Arrangement.Center else Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Landscape without a secondary label: the content is centred at 70 percent of the
          // width. With a secondary label it takes the Row's remaining width through weight(1f).
          AssessmentButtonsContent(
            modifier =
              if (secondaryLabel == null) Modifier.fillMaxWidth(0.7f) else Modifier.weight(1f),
            isButtonClickedLoading = fullScreenStatusLoading,
            actionButtonText = primaryLabel,
            dismissButtonText = secondaryLabel,
            onActionEvent = onAction,
            onDismissEvent = onDismiss
          )
        }
      } else {
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          AssessmentButtonsContent(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            isButtonClickedLoading = fullScreenStatusLoading,
            actionButtonText = primaryLabel,
            dismissButtonText = secondaryLabel,
            onActionEvent = onAction,
            onDismissEvent = onDismiss
          )
        }
      }
      Spacer(Modifier.padding(1.dp))
    }
  }
}

/**
 * Completion top bar: a round close button on the left, the course title in the middle clipped to
 * one ellipsized line, and a share icon on the right. A missing course detail shows an empty
 * title.
 */
@Composable
fun VleCompletionTopBar(
    modifier: Modifier = Modifier,
    courseState: CourseReaderContract.State,
    onExit: () -> Unit,
    onShareAward: () -> Unit
) {
    Surface(
        modifier = modifier,
        color = Color.White,
        elevation = 3.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is drawn before the clip and the ripple is added after it, so the
            // ripple stays inside the circle.
            Image(
                painter = painterResource(AcademyIcon.close),
                contentDescription = stringResource(R.string.general_back),
                modifier = Modifier
                    .size(32.dp)
                    .background(gray500, RoundedCornerShape(100))
                    .clip(RoundedCornerShape(100))
                    .customRippleEffect(onClick = {
                        onExit()
                    }),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(blue700)
            )

            // This is the only weighted child in the Row, so the title takes all the space left by
            // the two 32dp icons and the 8dp gaps, whatever the weight value.
            Text(
                modifier = Modifier
                    .wrapContentHeight(align = Alignment.CenterVertically)
                    .weight(.5f),
                text = courseState.courseDetail?.title.orEmpty(),
                style = AcademyTextStyles.textStyleBodyRegular(
                    textAlign = TextAlign.Start,
                    color = gray700
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Image(
                painter = painterResource(AcademyIcon.awardShareCourse),
                contentDescription = stringResource(R.string.share_award),
                modifier = Modifier
                    .size(32.dp)
                    .customRippleEffect(onClick = {
                        onShareAward()
                    }),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(blue700)
            )
        }
    }
}

/**
 * Reader top bar with two layouts. Landscape uses a 64dp inset and also holds the previous, menu
 * and next controls, since CourseContainer hides the separate bottom bar in landscape. Portrait
 * uses an 8dp inset and has no navigation controls. Both show a close button that asks to exit,
 * the title, the timer during a timed assessment, and the offline icon and more button when their
 * flags are set.
 */
@Composable
fun VleTopBar(
    modifier: Modifier,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    state: CourseReaderContract.State,
    isDownloadFeatureEnabled: Boolean = false,
    isMoreEnabled: Boolean = false
) {
    val totalTime = state.totalTime
    val timeLeft = state.timeLeft
    val progress = state.progress
    val timedAssessmentState = state.timedAssessmentState
    // The timer shows only for a timed assessment with a positive total time that has not been
    // submitted. Example: isTimedAssessment true with totalTime 0 hides it; totalTime 600 in state
    // NOT_STARTED shows it disabled.
    val isTimedAssessment =
        state.isTimedAssessment && totalTime > 0 && timedAssessmentState != TimedAssessmentState.SUBMITTED
    val showCompletedDialog = state.showCompletedDialog

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (state.isLandscape) {
            Surface(
                modifier = modifier,
                color = Color.White,
                elevation = 3.dp
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 64.dp, end = 64.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Close asks for the exit dialog rather than leaving directly, which is the
                    // same prompt Back reaches when nothing else claims it.
                    Image(
                        painterResource(AcademyIcon.close),
                        stringResource(R.string.general_back),
                        modifier = Modifier
                            .size(32.dp)
                            .background(gray500, RoundedCornerShape(100))
                            .clip(RoundedCornerShape(100))
                            .customRippleEffect(onClick = {
                                onEventSent(CourseReaderContract.Event.ShowExitCourseDialog)
                            }),
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(color = blue700)
                    )

                    // The course title is shown with the completed dialog, otherwise the unit or section title.
                    val title: String = if (showCompletedDialog) {
                        state.courseDetail?.title ?: ""
                    } else {
                        state.selectedUnit?.title ?: state.sectionTitle
                    }
                    // The title weight drops from 0.5 to 0.3 while the timer is shown, leaving
                    // room for the TimerCard and the 0.3 weight of the navigation controls.
                    Text(
                        text = title,
                        modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically)
                            .weight(if (isTimedAssessment) 0.3f else 0.5f),
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Start,
                            color = gray700
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if (isTimedAssessment) {
                        TimerCard(
                            modifier = Modifier,
                            totalTime = totalTime,
                            time = timeLeft,
                            progress = progress,
                            isDisabled = timedAssessmentState == TimedAssessmentState.NOT_STARTED
                        )
                    }

                    // The navigation controls are removed while the timed-assessment dialog is up,
                    // just as the portrait bottom bar is.
                    if (!isFullScreenDialogVisible(state)) {
                        VleBottomBarContent(Modifier.weight(0.3f), { event -> onEventSent(event) }, state)
                    }

                    // The offline icon needs both the feature flag and a connected network. With
                    // any other connection status it is absent, not disabled.
                    if (isDownloadFeatureEnabled && state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                        TopBarOfflineIcon(
                            modifier = Modifier.size(24.dp),
                            offlineState = state.courseOfflineState,
                            downloadCourse = VleTopBarDownloadUnitAction(onEventSent)
                        )
                    }

                    if (isMoreEnabled) {
                        Image(
                            painterResource(AcademyIcon.topBarMore),
                            stringResource(R.string.hamburger_menu_show_more),
                            modifier = Modifier
                                .weight(0.1f)
                                // The more button has no action attached.
                                .clickable(onClick = {}),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(color = blue700)
                        )
                    }
                }
            }
        } else {
            Surface(
                modifier = modifier,
                color = Color.White,
                elevation = 3.dp
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 8.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(AcademyIcon.close),
                        stringResource(R.string.general_back),
                        modifier = Modifier
                            .size(32.dp)
                            .background(gray500, RoundedCornerShape(100))
                            .clip(RoundedCornerShape(100))
                            .customRippleEffect(onClick = {
                                onEventSent(CourseReaderContract.Event.ShowExitCourseDialog)
                            }),
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(color = blue700)
                    )

                    // The portrait row has no navigation controls, so the title gets more room:
                    // weight 0.7, or 0.5 when the timer is shown.
                    val title: String = if (showCompletedDialog) {
                        state.courseDetail?.title ?: ""
                    } else {
                        state.selectedUnit?.title ?: state.sectionTitle
                    }
                    Text(
                        text = title,
                        modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically)
                            .weight(if (isTimedAssessment) 0.5f else 0.7f),
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Start,
                            color = gray700
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The timer is disabled until the assessment leaves NOT_STARTED.
                    if (isTimedAssessment) {
                        TimerCard(
                            modifier = Modifier,
                            totalTime = totalTime,
                            time = timeLeft,
                            progress = progress,
                            isDisabled = timedAssessmentState == TimedAssessmentState.NOT_STARTED
                        )
                    }

                    if (isDownloadFeatureEnabled && state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                        TopBarOfflineIcon(
                            modifier = Modifier.size(24.dp),
                            offlineState = state.courseOfflineState,
                            downloadCourse = VleTopBarDownloadUnitAction(onEventSent)
                        )
                    }

                    if (isMoreEnabled) {
                        Image(
                            painterResource(AcademyIcon.topBarMore),
                            stringResource(R.string.hamburger_menu_show_more),
                            modifier = Modifier
                                .weight(0.1f)
                                // The more button has no action attached.
                                .clickable(onClick = {}),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(color = blue700)
                        )
                    }
                }
            }
        }
    }
}

// Bottom bar of the VLE reader: the content sits at the bottom centre, with a wider
// horizontal inset in landscape.
@Composable
fun VleBottomBar(
    modifier: Modifier = Modifier,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    state: CourseReaderContract.State
) {
    // Each event is forwarded unchanged through a wrapping lambda.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        VleBottomBarContent(
            modifier = Modifier.padding(
                start = if (state.isLandscape) 64.dp else 16.dp,
                end = if (state.isLandscape) 64.dp else 16.dp
            ),
            onEventSent = { event -> onEventSent(event) },
            state = state
        )
    }
}

// Bottom bar of the VLE reader, with its previous, hamburger and next controls and their progress states.
@Composable
internal fun VleBottomBarContent(
    modifier: Modifier = Modifier,
    onEventSent: (event: CourseReaderContract.Event) -> Unit,
    state: CourseReaderContract.State
) {
    val isFirstUnitOfAll = state.isFirstUnitOfAll
    val previousUnitClicked = state.isPreviousUnitClicked
    val nextUnitClicked = state.isNextUnitClicked
    // A timed assessment counts as started only in the STARTED state; NOT_STARTED and SUBMITTED
    // leave the menu enabled.
    val timedAssessmentStarted =
        state.isTimedAssessment && state.timedAssessmentState == TimedAssessmentState.STARTED
    // The menu is enabled only when a unit is selected and no timed assessment is running.
    // Example: selectedUnit set with timedAssessmentState STARTED gives disableTaskList true, so
    // the hamburger is tinted gray410 and ignores taps.
    val disableTaskList = !(state.selectedUnit != null && !timedAssessmentStarted)
    // Null leaves the icon in its own colours; only the disabled state tints it.
    val iconColor = if (disableTaskList) gray410 else null
    // requiredHeight keeps the row at 48dp even if the parent offers less.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isFirstUnitOfAll) {
            // Give some space to align the centre icon
            Spacer(modifier = Modifier.size(40.dp))
        } else {
            // The fixed 40dp Box holds either the arrow or the spinner, so the row does not shift
            // when one replaces the other.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = Color.Transparent, shape = RoundedCornerShape(40.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // While a previous-unit request is pending, a 24dp spinner replaces the arrow. The
                // arrow cannot be tapped again until isPreviousUnitClicked is cleared.
                if (previousUnitClicked) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp), color = blue500, strokeWidth = 2.dp
                    )
                } else {
                    // Enabled once a unit is selected. The timed-assessment state is checked only
                    // for the menu button, not here.
                    Image(
                        painter = painterResource(AcademyIcon.vlePrevIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clickable(
                                enabled = state.selectedUnit != null,
                                onClick = {
                                    onEventSent(CourseReaderContract.Event.SelectPreviousBlock)
                                }),
                        contentScale = ContentScale.None
                    )
                }
            }

        }
        // The hamburger sends ShowHamBurgerMenuScreenDialog and is gated by the same
        // disableTaskList rule that tints it.
        Image(
            painter = painterResource(AcademyIcon.vleHamburgerIcon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    enabled = !disableTaskList,
                    onClick = {
                        onEventSent(CourseReaderContract.Event.ShowHamBurgerMenuScreenDialog)
                    }),
            contentScale = ContentScale.None,
            colorFilter = iconColor?.let { ColorFilter.tint(it) }
        )

        // The next button has no first-unit or last-unit check and is always laid out. It follows
        // the same spinner and selected-unit rules as the previous button.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = Color.Transparent, shape = RoundedCornerShape(40.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            if (nextUnitClicked) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp), color = blue500, strokeWidth = 2.dp
                )
            } else {
                Image(
                    painter = painterResource(AcademyIcon.vleNextIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            enabled = state.selectedUnit != null,
                            onClick = {
                                onEventSent(CourseReaderContract.Event.SelectNextBlock)
                            }),
                    contentScale = ContentScale.None
                )
            }
        }
    }
}

// Helpers that pick snackbar images, texts, colours and durations from the screen state,
// the navigation helpers for leaving the course screen, and the dialog properties, icons
// and titles for the bottom sheet dialogs.

@Composable
private fun getSnackBarImage(state: CourseReaderContract.State): Int? =
    if (state.showAchievementSnackBar) AcademyIcon.snackBarAchievement else if (state.showScrollExplanationSnackBar) AcademyIcon.credentialsInfo else null

/**
 * The achievement wins over the scroll explanation when both flags are set. With neither flag the
 * achievement text is returned, but getSnackBarVisibility is then false, so nothing shows.
 */
@Composable
private fun getSnackBarContent(state: CourseReaderContract.State): Int =
    if (state.showAchievementSnackBar) R.string.vle_success_microcredential_subtitle else if (state.showScrollExplanationSnackBar) R.string.vle_swipe_up_down else R.string.vle_success_microcredential_subtitle

/**
 * The host is told to show a snackbar when either flag holds.
 */
@Composable
private fun getSnackBarVisibility(state: CourseReaderContract.State): Boolean =
    state.showAchievementSnackBar || state.showScrollExplanationSnackBar

/**
 * The order here is reversed from the other helpers. With both flags set, the label is OK from the
 * scroll explanation, while the text, icon, colour and duration are the achievement's.
 */
@Composable
private fun getActionLabel(state: CourseReaderContract.State): Int? =
    if (state.showScrollExplanationSnackBar) R.string.general_ok else if (state.showAchievementSnackBar) R.string.general_close else null

/**
 * Every state that is not an achievement, including the scroll explanation, gets blue150.
 */
@Composable
private fun getSnackBarBackground(state: CourseReaderContract.State): Color =
    if (state.showAchievementSnackBar) positive99 else blue150

/**
 * The scroll explanation stays until it is acted on or dismissed; the achievement and the fallback
 * close after the short duration. CourseContainer pairs these with two lines and a positive20
 * action colour for the achievement, and nine lines with blue500 otherwise.
 */
@Composable
private fun getSnackBarDuration(state: CourseReaderContract.State): SnackbarDuration =
    if (state.showAchievementSnackBar) {
        SnackbarDuration.Short
    } else if (state.showScrollExplanationSnackBar) {
        SnackbarDuration.Indefinite
    } else {
        SnackbarDuration.Short
    }

private fun goToDiscovery(
    navigator: DestinationsNavigator,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    // The overlay gets the same portrait orientation lock event here, in goToHome and in
    // goToAchievementDetail, always before navigating. The routes that stay inside the course do
    // not send it.
    overlayEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
    // popUpTo without inclusive removes the entries above an existing Discovery entry, keeps that
    // entry, then pushes a new Discovery on top. If Discovery is not on the back stack, nothing is
    // popped before the push.
    navigator.navigate(
        DiscoveryListScreenDestination()
    ) {
        popUpTo(DiscoveryListScreenDestination.route)
    }
}

/**
 * inclusive = true also removes the existing Home entry, so the new Home replaces it instead of
 * stacking a second one.
 */
internal fun goToHome(navigator: DestinationsNavigator, overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit) {
    overlayEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
    navigator.navigate(HomeScreenDestination) {
        popUpTo(HomeScreenDestination.route) { inclusive = true }
    }
}

/**
 * Stays inside the course flow, so no orientation lock is sent. A SequenceUnitId returned from
 * this screen arrives at the updateUnit recipient.
 */
internal fun goToVleAbout(
    navigator: DestinationsNavigator,
    courseId: String
) {
    navigator.navigate(
        VleAboutScreenDestination(
            courseId = courseId
        )
    )
}

/**
 * Opens the module index of the course at unitId. A unit picked there comes back through
 * updateCourseUnit.
 */
internal fun goToModuleIndex(
    navigator: DestinationsNavigator,
    courseId: String,
    unitId: String
) {
    navigator.navigate(
        VleModulesListScreenDestination(
            courseId = courseId,
            unitId = unitId
        )
    )
}

/**
 * Opens the discussion topics of the course. CourseReaderScreen registers no result recipient for
 * this destination.
 */
internal fun goToForum(
    navigator: DestinationsNavigator,
    courseId: String
) {
    navigator.navigate(
        CourseDiscussionsTopicsScreenDestination(
            courseId = courseId
        )
    )
}

/**
 * Opens the progress screen of the course at unitId. Its result returns through
 * updateProgressUnit.
 */
internal fun goToProgress(
    navigator: DestinationsNavigator,
    courseId: String,
    unitId: String
) {
    navigator.navigate(
        ProgressMainScreenDestination(
            courseId = courseId,
            unitId = unitId
        )
    )
}

/**
 * Opens the credential screen for uuid with fromVLE set, after popping everything above Home while
 * keeping Home itself.
 */
internal fun goToAchievementDetail(
    navigator: DestinationsNavigator,
    uuid: String,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    overlayEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
    navigator.navigate(
        CourseCredentialsScreenDestination(
            id = uuid,
            fromVLE = true
        )
    ) {
        popUpTo(HomeScreenDestination.route)
    }
}


/**
 * Clears the unenroll-success dialog in the model, then navigates back, delivering
 * CourseNavigationResult(true, courseId) through resultNavigator.
 */
private fun closeDialog(
    courseId: String,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    onEventSent: (CourseReaderContract.Event) -> Unit
) {
    onEventSent(CourseReaderContract.Event.CloseUnenrollSuccessDialog)
    resultNavigator.navigateBack(CourseNavigationResult(true, courseId))
}

/**
 * Neither Back nor an outside tap dismisses these dialogs. In landscape, usePlatformDefaultWidth
 * is false, so the dialog is not held to the platform's default width.
 */
@Composable
private fun getDialogProperties(state: CourseReaderContract.State) =
    DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = !state.isLandscape
    )

/**
 * Returns null for every type when showIcon is false, and always for EmptyStateSheetDialog.
 * Several types share one image: finish, zoom and incomplete assessment all use
 * assessmentWarningImage.
 */
@Composable
internal fun getIcon(showIcon: Boolean, type: VleDialogTypes): Int? {
    return when (type) {
        is VleDialogTypes.ShowExitSheetDialog -> if (showIcon) AcademyIcon.logOutLeft else null
        is VleDialogTypes.ShowUnEnrollSheetDialog -> if (showIcon) AcademyIcon.assessmentInfoIcon else null
        is VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> if (showIcon) AcademyIcon.successCheckmark else null
        is VleDialogTypes.ShowFinishSheetDialog -> if (showIcon) AcademyIcon.assessmentWarningImage else null
        is VleDialogTypes.ShowSubmitAssessmentSheetDialog -> if (showIcon) AcademyIcon.assessmentFailureImage else null
        is VleDialogTypes.ShowZoomSheetDialog -> if (showIcon) AcademyIcon.assessmentWarningImage else null
        is VleDialogTypes.ShowCompleteAssessmentSheetDialog -> if (showIcon) AcademyIcon.assessmentSuccessImage else null
        is VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> if (showIcon) AcademyIcon.assessmentWarningImage else null
        is VleDialogTypes.ShowFailAssessmentSheetDialog -> if (showIcon) AcademyIcon.vleFailTimedAssessmentIcon else null
        is VleDialogTypes.ShowExitAssessmentSheetDialog -> if (showIcon) AcademyIcon.vleFailAssessmentIcon else null
        is VleDialogTypes.EmptyStateSheetDialog ->  null
    }
}

/**
 * The when has no else and is used as a value, so it must cover every VleDialogTypes subtype. A
 * new subtype will not compile until it is mapped here and in the sibling mappers.
 * EmptyStateSheetDialog maps to the blank string.
 */
@Composable
internal fun getTitle(type: VleDialogTypes): Int {
    return when (type) {
        is VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_title
        is VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.unenroll_alert_title
        is VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> R.string.unenroll_success_title
        is VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_error_incomplete_title
        is VleDialogTypes.ShowZoomSheetDialog -> R.string.vle_error_zoom_not_installed_title
        is VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.vle_alert_confirm_submission_title
        is VleDialogTypes.ShowCompleteAssessmentSheetDialog -> R.string.vle_modal_timed_assessment_success_heading
        is VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> R.string.vle_assessment_timed_modal_incomplete_heading
        is VleDialogTypes.ShowFailAssessmentSheetDialog -> R.string.vle_timed_assessment_warning_title
        is VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.vle_timed_assessment_exit_title
        is VleDialogTypes.EmptyStateSheetDialog -> R.string.blank
    }
}

// Top-level helpers of the course reader screen. They map each VLE bottom sheet dialog type
// to its text, button label, button action, dismiss behaviour and button placement, and
// perform the exit and dismiss navigation.

@Composable
internal fun getContent(type: VleBottomSheetDialogTypes.VleDialogTypes) = when (type) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.unenroll_alert_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> R.string.unenroll_success_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_error_incomplete_message
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.vle_alert_confirm_submission_subtitle
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> R.string.vle_error_zoom_not_installed_message
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> R.string.vle_assessment_timed_modal_success_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> R.string.vle_assessment_timed_modal_incomplete_content
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> R.string.vle_timed_assessment_warning_sub_title
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.vle_timed_assessment_exit_content
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> R.string.blank
}

/**
 * Only the empty state has no primary label. The complete and incomplete assessment sheets share
 * doNext, while the fail sheet uses general_next.
 */
@Composable
internal fun getButtonText(type: VleBottomSheetDialogTypes.VleDialogTypes): Int? = when (type) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_close
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.course_unenroll_title
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> R.string.course_unenroll_success_button
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_menu_exit_complete_now
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.doConfirm
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> R.string.vle_error_zoom_not_installed_button_android
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> R.string.doNext
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> R.string.doNext
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> R.string.general_next
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.vle_timed_assessment_exit_leave_button
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> null
}

/**
 * Only the exit, unenroll, finish, exit-assessment and submit-assessment sheets carry a dismiss
 * label; every other type returns null.
 */
@Composable
internal fun getDismissText(type: VleBottomSheetDialogTypes.VleDialogTypes): Int? = when (type) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> R.string.vle_menu_exit_continue
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> R.string.general_dismiss
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> R.string.vle_menu_exit_continue
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> R.string.general_dismiss
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> R.string.general_dismiss
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> null
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> null
}

/**
 * Runs the primary action for the given sheet type at click time. Exit and exit-assessment both
 * end in performExitAction; exit-assessment first sends SubmitFinishTimedAssessment(true), while
 * the plain submit sheet sends false. Unenroll success clears the dialog and returns a result,
 * then opens Discovery.
 */
internal fun getButtonAction(
    context: Context,
    courseId: String,
    vleDialogTypes: VleBottomSheetDialogTypes.VleDialogTypes,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    mainActivityState: MainActivityContract.MainActivityState,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) = when (vleDialogTypes) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> {
        performExitAction(navigator, resultNavigator, mainActivityState, onEventSent, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> {
        onEventSent(CourseReaderContract.Event.UnenrollCourse)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> {
        // closeDialog navigates back with a result before goToDiscovery navigates forward; both
        // navigations run in this order within one click.
        closeDialog(courseId, resultNavigator, onEventSent)
        goToDiscovery(navigator, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> {
        onEventSent(CourseReaderContract.Event.ResumeCourse)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.SubmitFinishTimedAssessment(false))
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> {
        // The submit event is sent before any of the navigation in performExitAction.
        onEventSent(CourseReaderContract.Event.SubmitFinishTimedAssessment(true))
        performExitAction(navigator, resultNavigator, mainActivityState, onEventSent, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog -> {
        // DisplayZoomAlert(false) is sent first, then IntentUtil opens the fixed store listing.
        onEventSent(CourseReaderContract.Event.DisplayZoomAlert(false))
        IntentUtil.openPlayStoreUtil(context, "https://play.google.com/store/apps/details?id=us.zoom.videomeetings")
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog -> {
        // The complete and incomplete assessment sheets continue with the same event.
        onEventSent(CourseReaderContract.Event.CancelQuizzForceNavigation)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CancelQuizzForceNavigation)

    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CloseFailingAssessment)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> {}
}

/**
 * Leaves the course. A non-empty previousRouteString pops back to that route and keeps it. If
 * popBackStack returns false because nothing was popped, navigateUp is used instead. With no
 * previous route, the reader returns CourseNavigationResult(true) to its caller.
 */
fun performExitAction(
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    mainActivityState: MainActivityContract.MainActivityState,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    val previousRoute = mainActivityState.previousRouteString
    if (previousRoute.isNotEmpty()) {
        val navigatedBack = navigator.popBackStack(previousRoute, false)
        if (!navigatedBack) {
            navigator.navigateUp()
        }
    } else {
        resultNavigator.navigateBack(
            CourseNavigationResult(true)
        )
    }
    // These two calls run after the navigation, whichever branch was taken: the exit dialog is
    // closed in the model and the activity is locked to portrait.
    onEventSent(CourseReaderContract.Event.CloseExitCourseDialog)
    walkThroughEvent(MainActivityContract.MainActivityEvents.LockOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT))
}

/**
 * Secondary action for a sheet type. The when is an expression of type Unit?, so the five types
 * listed last yield null and run nothing. The finish sheet's dismiss hides the dialog and goes
 * Home. Submit and exit-assessment dismissals both send ResetOngoingAssessmentNavigation.
 */
internal fun getDismissAction(
    courseId: String,
    vleDialogTypes: VleBottomSheetDialogTypes.VleDialogTypes,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<CourseNavigationResult>,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    walkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) = when (vleDialogTypes) {
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CloseExitCourseDialog)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSheetDialog -> {
        onEventSent(CourseReaderContract.Event.CloseUnenrollCourseDialog)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowUnEnrollSuccessSheetDialog -> {
        // Dismissing the success sheet returns to the caller with the result but, unlike its
        // primary button, does not open Discovery.
        closeDialog(courseId, resultNavigator, onEventSent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog -> {
        onEventSent(CourseReaderContract.Event.HideDialog)
        goToHome(navigator, walkThroughEvent)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowSubmitAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog -> {
        onEventSent(CourseReaderContract.Event.ResetOngoingAssessmentNavigation)
    }

    is VleBottomSheetDialogTypes.VleDialogTypes.ShowZoomSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowCompleteAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowInCompleteAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.ShowFailAssessmentSheetDialog,
    is VleBottomSheetDialogTypes.VleDialogTypes.EmptyStateSheetDialog -> null
}

/**
 * Portrait always uses UTBPlacement. In landscape, the exit, exit-assessment and finish sheets use
 * LTRPlacement and every other type uses RTLPlacement. Example: a submit-assessment sheet gets
 * RTLPlacement in landscape and UTBPlacement in portrait.
 */
internal fun getButtonPlacement(
    isDeviceInLandScape: Boolean,
    vleDialogTypes: VleBottomSheetDialogTypes.VleDialogTypes
) = if (
    vleDialogTypes is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitSheetDialog
    || vleDialogTypes is VleBottomSheetDialogTypes.VleDialogTypes.ShowExitAssessmentSheetDialog
    || vleDialogTypes is VleBottomSheetDialogTypes.VleDialogTypes.ShowFinishSheetDialog
)
    if (isDeviceInLandScape) ButtonPlacements.LTRPlacement else ButtonPlacements.UTBPlacement
else {
    if (isDeviceInLandScape) ButtonPlacements.RTLPlacement else ButtonPlacements.UTBPlacement
}

/**
 * Exit is red100, exit-assessment and unenroll are orange, and every other type is blue700.
 */
internal fun getButtonColor(dialogType: VleDialogTypes) = when (dialogType) {
    is VleDialogTypes.ShowExitSheetDialog -> red100
    is VleDialogTypes.ShowExitAssessmentSheetDialog -> orange
    is VleDialogTypes.ShowUnEnrollSheetDialog -> orange
    else -> blue700
}

/**
 * Only the exit sheet, the one bordered type in isButtonBordered, gets red100 text; every other
 * type gets white.
 */
internal fun getButtonTextColor(dialogType: VleDialogTypes) = when (dialogType) {
    is VleDialogTypes.ShowExitSheetDialog -> red100
    else -> Color.White
}

internal fun isButtonBordered(dialogType: VleDialogTypes) =
    dialogType is VleDialogTypes.ShowExitSheetDialog

/**
 * Only the submit-assessment sheet outlines its dismiss button.
 */
internal fun isDismissButtonBordered(dialogType: VleDialogTypes) =
    dialogType is VleDialogTypes.ShowSubmitAssessmentSheetDialog

/**
 * Primary action of the full-screen dialog. Completion with credentials and a uuid opens that
 * credential. Completion without credentials, or with credentials but no uuid, goes to Discovery.
 * A timed-assessment dialog sends CancelQuizzForceNavigation when onEventSent is given and
 * otherwise calls goBack, which also handles every other state. Example: credentialsCount 2 with a
 * null credentialGenerationModel reaches goToDiscovery through the elvis.
 */
internal fun getFullScreenAction(
    state: CourseReaderContract.State,
    credentialsCount: Int,
    navigator: DestinationsNavigator,
    goBack: () -> Unit,
    onEventSent: ((CourseReaderContract.Event) -> Unit)? = null,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) {
    when {
        state.showCompletedDialog -> {
            if (credentialsCount > 0) {
                state.credentialGenerationModel?.uuid?.let {
                    goToAchievementDetail(navigator, it, overlayEvent)
                } ?: goToDiscovery(navigator, overlayEvent)
            } else {
                goToDiscovery(navigator, overlayEvent)
            }
        }
        state.showTimedAssessmentDialog -> {
            // If the timed assessment has been failed the only option is to dismiss the modal and go back
            if (onEventSent != null) {
                onEventSent(CourseReaderContract.Event.CancelQuizzForceNavigation)
            } else {
                goBack()
            }
        }
        else -> goBack()
    }
}

/**
 * Completion goes to Discovery. Every other state, with or without the timed-assessment dialog,
 * sends HideDialog.
 */
internal fun getFullScreenDismissAction(
    state: CourseReaderContract.State,
    navigator: DestinationsNavigator,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
) {
    when {
        state.showCompletedDialog -> {
            goToDiscovery(navigator, overlayEvent)
        }
        state.showTimedAssessmentDialog -> {
            onEventSent(CourseReaderContract.Event.HideDialog)
        }
        else -> {
            onEventSent(CourseReaderContract.Event.HideDialog)
        }
    }
}

/**
 * The completion label depends on credentials: vle_success_button_text with any,
 * vle_success_text_button with none. The timed-assessment dialog always gets doNext, and other
 * states get no label.
 */
@Composable
internal fun getFullScreenActionButton(
    state: CourseReaderContract.State,
    credentialsCount: Int,
) = when {
    state.showCompletedDialog -> {
        if (credentialsCount > 0) R.string.vle_success_button_text else R.string.vle_success_text_button
    }
    state.showTimedAssessmentDialog -> {
        // If the assessment is failed we can only move forward
        R.string.doNext
    }
    else -> null
}

/**
 * A dismiss label appears only on completion with credentials, and it is the label the action
 * button uses when there are none. Example: credentialsCount 0 gives action
 * vle_success_text_button and no dismiss; 3 gives action vle_success_button_text and dismiss
 * vle_success_text_button.
 */
@Composable
internal fun getFullScreenDismissButton(
    state: CourseReaderContract.State,
    credentialsCount: Int,
) = when {
    state.showCompletedDialog && credentialsCount > 0 -> R.string.vle_success_text_button
    else -> null
}

/**
 * Null while the full-screen status is loading. Otherwise completion beats success, which beats
 * incomplete, so a completed state with isAssessmentSuccess true still gets the completion title.
 */
@Composable
internal fun getFullScreenTitleId(
    state: CourseReaderContract.State,
    isAssessmentSuccess: Boolean,
    isAssessmentIncomplete: Boolean,
) = when {
    !state.isFullScreenStatusLoading ->
        when {
            state.showCompletedDialog -> R.string.vle_success_title
            isAssessmentSuccess -> R.string.vle_modal_timed_assessment_success_heading
            isAssessmentIncomplete -> R.string.vle_assessment_timed_modal_incomplete_heading
            else -> null
        }
    else -> null
}

/**
 * Same loading and priority rules as getFullScreenTitleId; the completion text also depends on
 * whether any credential exists.
 */
@Composable
internal fun getFullScreenContentId(
    state: CourseReaderContract.State,
    credentialsCount: Int,
    isAssessmentSuccess: Boolean,
    isAssessmentIncomplete: Boolean,
) = when {
    !state.isFullScreenStatusLoading ->
        when {
            state.showCompletedDialog -> {
                if (credentialsCount > 0) R.string.vle_success_completed_message else R.string.vle_success_completed_message_without_credential
            }
            isAssessmentSuccess -> R.string.vle_assessment_timed_modal_success_content
            isAssessmentIncomplete -> R.string.vle_assessment_timed_modal_incomplete_content
            else -> null
        }
    else -> null
}

/**
 * Same loading and priority rules as the title and content helpers; completion shows the
 * certificate image.
 */
@Composable
internal fun getFullScreenIcon(
    state: CourseReaderContract.State,
    isAssessmentSuccess: Boolean,
    isAssessmentIncomplete: Boolean,
) = when {
    !state.isFullScreenStatusLoading ->
        when {
            state.showCompletedDialog -> AcademyIcon.assessmentCertificateImage
            isAssessmentSuccess -> AcademyIcon.assessmentSuccessImage
            isAssessmentIncomplete -> AcademyIcon.assessmentWarningImage
            else -> null
        }
    else -> null
}

/**
 * Only the timed-assessment dialog counts here. It sets the 8dp bottom inset, hides the portrait
 * bottom bar and removes the landscape navigation controls.
 */
@Composable
internal fun isFullScreenDialogVisible(state: CourseReaderContract.State) =
    state.showTimedAssessmentDialog

/**
 * Preview with a fake course detail, so the title shows the fake course name; exit and share do
 * nothing.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun VleCompletionTopBarPreview() {
    VleCompletionTopBar(
        courseState = CourseReaderContract.State(courseDetail = FakeRepository.getCourseDetail()),
        onExit = {},
        onShareAward = {},
    )
}

/**
 * Preview with a fake credential model. showCompletedDialog is false, but the bar does not read
 * it, and prerequisiteList is left unset.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun VleCompletionBottomBarPreview() {
    VleCompletionBottomBar(
        courseState = CourseReaderContract.State(
            showCompletedDialog = false,
            credentialGenerationModel = FakeRepository.getFakeCredentialGenerationModel(),
        ),
        overlayEvent = {},
        navigator = EmptyDestinationsNavigator,
    )
}

/**
 * Preview of the prerequisite case in portrait with Skip and Back hidden, so only the
 * complete-prerequisite button is drawn. The releaseDate value is not displayed in this case.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun VleShowLockedContentBottomSheet() {
    ShowLockedContentBottomSheet(
        preReqMetaInfoTitle = "sequenceOfPrerequisiteTitle",
        preReqMetaInfoBlockId = "sequenceOfPrerequisiteId",
        shouldHideSkipCTA = true,
        shouldHideBackCTA = true,
        isDeviceLandscape = false,
        isReleaseDate = false,
        releaseDate = "release_date",
    )
}
