/*
 * Hosts the general information form inside a modal sheet layout and wires it to the view model
 * and to Android activity results. Camera, gallery, location permission and system settings each
 * get a launcher whose callback feeds the view model or reopens a sheet. bottomSheetType and the
 * sheet state are shared by the form, the sheet content and those callbacks, so any of them can
 * switch which sheet shows. View model state drives two effects, an initial camera permission
 * check and the return after a save, and snackBarMessage decides whether a snackbar shows.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.result.ResultBackNavigator
import java.io.File
import kotlinx.coroutines.launch
import org.evlazo.academy.core.designsystem.compoment.ExploreBottomSheetContent
import org.evlazo.academy.core.designsystem.util.shouldAnimateHeader
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.setting.SettingNavigationResult
import org.evlazo.academy.presentation.setting.componets.SettingSnackBar
import org.evlazo.academy.presentation.setting.feedback.uriToFile

/**
 * General information settings: loads the profile and constants, edits the form, uploads or
 * deletes the picture and returns to settings a second after a successful save.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GeneralInformationScreen(
    navigator: ResultBackNavigator<SettingNavigationResult>,
    mainViewModel: MainActivityViewModel,
    generalInformationViewModel: GeneralInformationViewModel = hiltViewModel(),
) {
    val generalInfoState = generalInformationViewModel.state
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val snackBarHostState = remember { SnackbarHostState() }
    val lazyListState = rememberLazyListState()
    // Wrapped in derivedStateOf, so readers recompose only when the header shadow result changes,
    // not on every scroll offset.
    val shadowVisibility = remember { derivedStateOf { shouldAnimateHeader(lazyListState) } }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val bottomSheetType = remember { mutableStateOf(GeneralInformationBottomSheetType.DEFAULT_BOTTOM_SHEET_VIEW) }
    // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
    val generalInformationBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // These holders are shared with the sheet content. The camera callback reads captureFile, so
    // it must be set before cameraLauncher runs; otherwise a saved photo is never uploaded.
    val captureFile = remember { mutableStateOf<File?>(null) }
    val captureUri = remember { mutableStateOf<Uri?>(null) }
    val selectImageUri = remember { mutableStateOf<Uri?>(null) }

    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) {
            // TakePicture reports only success. The photo is read from captureFile, and nothing is
            // uploaded when isSaved is false.
            captureFile.value?.let(CameraUploadCallback(generalInformationViewModel, captureUri))
        }
    }
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            // The uri is stored before conversion, so it stays set even when uriToFile yields null
            // and no upload happens.
            selectImageUri.value = it
            uriToFile(context, it)?.let(GalleryUploadCallback(generalInformationViewModel, selectImageUri, captureFile))
        }
    }
    // Stores the camera permission answer in the view model without launching the camera.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        generalInformationViewModel.updatedCameraPermission(isGranted)
    }
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // On grant, the view model looks up the country and is given a
                // ShowCountryBottomSheet built from the shared sheet holders.
                generalInformationViewModel.getCurrentLocationCountry(
                    context,
                    ShowCountryBottomSheet(scope, bottomSheetType, generalInformationBottomSheetState),
                )
            } else {
                // Requires the composition context to be an Activity. A true rationale means the
                // user refused but can still be asked, and only then is the denial flag set. The
                // permission action below runs on every refusal.
                if (shouldShowPermissionRationale(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    generalInformationViewModel.updatedLocationPermissionDenied(true)
                }
                GeneralInformationLocationPermissionAction(scope, bottomSheetType, generalInformationBottomSheetState)()
            }
        }
    // Runs SettingsLauncherAction when the user comes back from the activity started through
    // callGPSSetting below.
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SettingsLauncherAction(scope, bottomSheetType, generalInformationBottomSheetState),
    )

    // Keyed on Unit, so the camera permission is read once each time the screen enters the
    // composition.
    LaunchedEffect(Unit) {
        generalInformationViewModel.updatedCameraPermission(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
        )
    }

    // Keyed on the flag, so it reruns whenever the flag flips and navigates back only when the
    // value is true.
    LaunchedEffect(generalInfoState.isUpdatedSuccessFull) {
        if (generalInfoState.isUpdatedSuccessFull) {
            navigateBackAfterDelay(navigator)
        }
    }

    // Back first closes an open sheet and leaves the screen only when no sheet is visible, handing
    // NavigateBackAction the current state.
    BackHandler {
        if (generalInformationBottomSheetState.isVisible) {
            scope.launch { hideBottomSheet(generalInformationBottomSheetState) }
        } else {
            NavigateBackAction(navigator, generalInfoState)()
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The sheet and scaffold bodies are objects built from the screen's holders: the sheet one
        // is invoked in place, while the scaffold one is passed as content.
        ExploreBottomSheetContent(
            isNetworkConnection = mainViewModel.hasOverlayState.value.hasNetworkConnection,
            sheetState = generalInformationBottomSheetState,
            isBottomSheetContent = true,
            bottomSheetContent = {
                GeneralInformationBottomSheetContent(
                    bottomSheetType,
                    generalInfoState,
                    scope,
                    generalInformationBottomSheetState,
                    generalInformationViewModel,
                    context,
                    captureFile,
                    cameraLauncher,
                    captureUri,
                    galleryLauncher,
                    permissionLauncher,
                )()
            },
            content = GeneralInformationScaffoldContent(
                scaffoldState,
                generalInfoState,
                generalInformationViewModel,
                shadowVisibility,
                lazyListState,
                navigator,
                bottomSheetType,
                generalInformationBottomSheetState,
                keyboardController,
                focusManager,
                context,
                locationPermissionLauncher,
                scope,
            ),
        )
        // A null or 0 message shows no snackbar, since 0 is never a valid resource id.
        generalInfoState.snackBarMessage?.takeIf { it != 0 }?.let { message ->
            SettingSnackBar(
                snackBarHost = snackBarHostState,
                isShowGPS = generalInfoState.isShowGPS,
                isApiError = generalInfoState.isApiError,
                message = message,
                drawableIcon = generalInfoState.snackBarIcon,
                isUpdatedSuccessful = generalInfoState.isUpdatedSuccessFull,
                isImageDeletedSuccessFull = generalInfoState.isImageDeletedSuccessFull,
                callGPSSetting = GeneralInformationLocationSettingsAction(scope, settingsLauncher, generalInformationBottomSheetState),
                onDismiss = GeneralInformationDismissAction(generalInformationViewModel),
            )
        }
    }
}
