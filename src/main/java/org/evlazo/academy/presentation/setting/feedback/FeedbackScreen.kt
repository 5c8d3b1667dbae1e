/*
 * The screen where users write and send feedback. FeedbackScreen connects a FeedbackViewModel and
 * the shared MainActivityViewModel to the stateless FeedbackComponent, which holds the bottom
 * sheet host, the form content and a document picker. A picked document is copied into the cache
 * directory by uriToFile, which takes its name from getFileName, and then measured. At 5 MB or
 * more it is rejected with an error snackbar; otherwise it goes to the view model as the selected
 * media file. A failed submit raises a retry snackbar through the main view model, and a later
 * true snackBarAction resets that flag and requests the submit again.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.setting.feedback

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.File
import java.io.FileOutputStream
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContent
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.network.util.ErrorCode
import org.evlazo.academy.presentation._common.composable.LoadingScreen
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.green150
import org.evlazo.academy.presentation._common.ui.green50
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.FileUtil

@Composable
fun FeedbackScreen(
    viewModel: FeedbackViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel,
    navigator: DestinationsNavigator,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The sheet starts hidden, and skipHalfExpanded makes it move straight between hidden and
    // fully expanded. The same state object is passed down to both the sheet content and the form,
    // so either one can open or close it.
    val feedbackModalSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

    // The key is a constant, so the collection starts once when the screen enters composition and
    // is not restarted on recomposition. The collector gets the keyboard controller and navigator
    // so it can act on one-off UI events.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(FeedbackUiEventCollector(keyboardController, navigator))
    }

    // The loading screen is emitted alongside the form rather than in place of it, for as long as
    // the flag stays set.
    if (viewModel.state.isCompletedFeedbackLoading) {
        LoadingScreen()
    }

    val feedbackState = viewModel.state

    // Keyed on the flag, this effect runs each time the flag changes, but it posts the snackbar
    // only on a change to true. The snackbar's retry label matches the snackBarAction effect
    // below.
    LaunchedEffect(feedbackState.isFeedbackFailed) {
        if (feedbackState.isFeedbackFailed) {
            mainActivityViewModel.onEvent(
                MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                    isShowSnackBar = true,
                    messageId = R.string.feedback_error_message,
                    snackBarActionLabel = R.string.retry,
                    snackBarIcon = AcademyIcon.snackbarWarning,
                    errorCode = ErrorCode.INTERNAL_SERVER_ERROR,
                ),
            )
        }
    }

    // The effect re-runs whenever snackBarAction changes. It resubmits only when the action is
    // set, no too-large file is flagged and the button is enabled, so an action taken while the
    // file is flagged too large does not submit. The flag is reset to false before submitting so
    // that a later true is a new change that can trigger this again.
    LaunchedEffect(mainActivityViewModel.hasOverlayState.value.snackBarAction) {
        if (mainActivityViewModel.hasOverlayState.value.snackBarAction &&
            !feedbackState.isSelectedMediaFileLarge &&
            feedbackState.isButtonEnable
        ) {
            mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateSnackBarAction(false))
            viewModel.onEvent(FeedbackContract.Event.RequestFeedbackSubmit)
        }
    }

    // All state and callbacks are passed down as arguments, so FeedbackComponent can also be
    // driven by the preview below with empty lambdas.
    FeedbackComponent(
        navigateToBack = { navigator.popBackStack() },
        onEvent = viewModel::onEvent,
        onMainActivityEvent = mainActivityViewModel::onEvent,
        feedbackState = feedbackState,
        feedbackModalSheetState = feedbackModalSheetState,
        isNetworkConnection = mainActivityViewModel.hasOverlayState.value.hasNetworkConnection,
    )
}

@Composable
private fun FeedbackComponent(
    navigateToBack: () -> Unit,
    onEvent: (FeedbackContract.Event) -> Unit,
    onMainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    feedbackState: FeedbackContract.State,
    feedbackModalSheetState: ModalBottomSheetState,
    isNetworkConnection: Boolean,
) {
    val scaffoldState = rememberScaffoldState()
    val appContext = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The sheet type starts as FEEDBACK_TYPE_VIEW. One remembered holder is shared by the sheet
    // content and the screen content, so whichever part sets it decides what the sheet shows.
    val feedbackBottomSheetType = remember { mutableStateOf(FeedbackBottomSheetType.FEEDBACK_TYPE_VIEW) }

    // OpenDocument gives a null uri when the picker is cancelled, and in that case nothing
    // happens. A uri that cannot be copied to a file is also dropped without any message.
    val pickFileLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument(),
            onResult = { uri: Uri? ->
                uri?.let {
                    val file = uriToFile(appContext, uri)
                    file?.let {
                        // The byte count is divided by 1,048,576. For example, 5,242,880 bytes
                        // gives exactly 5.0 and is rejected, while 5,242,879 bytes gives about
                        // 4.999999 and is accepted.
                        val fileSizeInMB = FileUtil.calculateFolderSize(file) / (1024.0 * 1024.0)
                        // Files of 5 MB or more are rejected
                        if (fileSizeInMB >= 5.0) {
                            onMainActivityEvent(
                                MainActivityContract.MainActivityEvents.ShowErrorSnackBar(
                                    isShowSnackBar = true,
                                    messageId = R.string.feedback_error_file_is_too_large,
                                    snackBarActionLabel = R.string.general_ok,
                                    snackBarIcon = AcademyIcon.snackbarWarning,
                                    errorCode = ErrorCode.UNKNOWN_ERROR,
                                ),
                            )

                            // The too-large flag is what stops the retry effect in FeedbackScreen
                            // from submitting while this file is selected.
                            onEvent(FeedbackContract.Event.SelectedFileTooLarge(true))
                        } else {
                            onEvent(FeedbackContract.Event.SelectedMediaFile(file))
                        }
                    }
                }
            },
        )

    // The scaffold's paddingValues are passed into the content so the form can respect the
    // scaffold insets.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
    ) { paddingValues ->
        ExploreBottomSheetContent(
            isNetworkConnection = isNetworkConnection,
            sheetState = feedbackModalSheetState,
            isBottomSheetContent = true,
            bottomSheetContent = {
                FeedbackBottomSheetContent(
                    feedbackBottomSheetType,
                    onEvent,
                    appContext,
                    coroutineScope,
                    feedbackModalSheetState,
                    pickFileLauncher,
                )
            },
            content = {
                FeedbackScreenContent(
                    paddingValues = paddingValues,
                    navigateToBack = navigateToBack,
                    feedbackState = feedbackState,
                    onEvent = onEvent,
                    coroutineScope = coroutineScope,
                    feedbackBottomSheetType = feedbackBottomSheetType,
                    feedbackModalSheetState = feedbackModalSheetState,
                    context = appContext,
                )
            },
        )
    }
}

/**
 * Shows one selected attachment as a row: an attachment icon, the file name, and a delete image
 * that calls onClickDeleted. The name takes weight 1f, so it fills the space between the two icons
 * and pushes the delete image to the end.
 */
@Composable
fun SelectedFileView(
    fileName: String,
    onClickDeleted: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(AcademyIcon.attachmentIcon), contentDescription = "Attachment icon")
        Text(
            text = fileName,
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f),
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, gray700),
        )
        Image(
            painter = painterResource(AcademyIcon.downloadedCourseDelete),
            contentDescription = "Delete icon",
            modifier = Modifier.customRippleEffect(onClick = { onClickDeleted() }).padding(8.dp),
            colorFilter = ColorFilter.tint(gray700),
        )
    }
}

/**
 * Shows a labelled switch for marking the request urgent. The switch is controlled: it shows
 * isUrgentEnable and only reports taps through onCheckedChange, so it stays in place until the
 * caller passes a new value. The weighted Spacer pushes the switch to the end of the row.
 */
@Composable
fun MakeRequestUrgent(
    isUrgentEnable: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(8.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.feedback_make_this_request_urgent),
            modifier = Modifier.padding(end = 8.dp),
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, gray700),
        )
        Spacer(modifier = Modifier.weight(1f))

        // The custom ripple theme applies only inside this provider, so it affects just the
        // switch.
        CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
            Switch(
                checked = isUrgentEnable,
                onCheckedChange = onCheckedChange,
                colors =
                    SwitchDefaults.colors(
                        checkedThumbColor = green50,
                        checkedTrackColor = green150,
                        uncheckedThumbColor = blue20,
                        uncheckedTrackColor = gray410,
                    ),
            )
        }
    }
}

/**
 * Shows a full-width upload button whose press calls onClickUploadButton. RoundedCornerShape(50)
 * is in percent, which gives pill ends. The clip comes before the background so the white fill
 * follows the rounded shape, and the border is drawn with the same shape.
 */
@Composable
fun UploadButton(onClickUploadButton: () -> Unit) {
    CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
        TextButton(
            modifier =
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(color = Color.White)
                    .border(2.dp, blue700, RoundedCornerShape(50)),
            onClick = { onClickUploadButton() },
        ) {
            Icon(painter = painterResource(AcademyIcon.attachmentIcon), tint = blue700, contentDescription = "upload")
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.feedback_upload),
                style = AcademyTextStyles.textStyleButtonSmall(TextAlign.Start, blue700),
            )
        }
    }
}

// Copies the content behind the uri into a file in the cache directory.
fun uriToFile(
    context: Context,
    uri: Uri,
): File? {
    // Without a name there is nothing to call the cache file, so null is returned before anything
    // is opened.
    val fileName = getFileName(context, uri) ?: return null
    // File(fileName).name keeps only the last path segment, so the copy always sits directly in
    // cacheDir; for example, "a/b.png" becomes "b.png". A later pick with the same name overwrites
    // the earlier copy.
    val file = File(context.cacheDir, File(fileName).name)

    try {
        // When the resolver returns no stream, the function returns before the output stream
        // exists, so no cache file is created.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        val outputStream = FileOutputStream(file)
        // The nested use blocks close both streams even when copyTo throws.
        inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }
    } catch (e: Exception) {
        // Any failure while opening or copying is only printed, and the caller sees null.
        e.printStackTrace()
        return null
    }
    return file
}

fun getFileName(
    context: Context,
    uri: Uri,
): String? {
    var result: String? = null
    if (uri.scheme == "content") {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                result = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
    }
    if (result == null) {
        result = uri.path?.substringAfterLast('/')
    }
    return result
}

/**
 * Renders the component with a default State, no network and no-op callbacks. Unlike the real
 * screen, this sheet state allows the half-expanded position.
 */
@Composable
fun PreviewFeedbackComponent() {
    FeedbackComponent(
        navigateToBack = {},
        onEvent = {},
        onMainActivityEvent = {},
        feedbackState = FeedbackContract.State(),
        feedbackModalSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = false,
            ),
        isNetworkConnection = false,
    )
}
