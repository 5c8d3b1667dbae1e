/*
 * Produces the screen's Scaffold as a composable lambda. The bottom bar holds the save button, the
 * snackbar slot shows messages queued on scaffoldState's snackbar host, and the body comes from
 * GeneralInformationBodyContent. Apart from scaffoldState, every parameter is only forwarded,
 * mostly to the body builder. generalInfoState and the view model also go to the save button.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.setting.SettingNavigationResult

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun GeneralInformationScaffoldContent(
    scaffoldState: ScaffoldState,
    generalInfoState: GeneralInformationScreenContract.State,
    generalInformationViewModel: GeneralInformationViewModel,
    shadowVisibility: State<Boolean>,
    lazyListState: LazyListState,
    settingNavigationResult: ResultBackNavigator<SettingNavigationResult>,
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    generalInformationBottomSheetState: ModalBottomSheetState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    context: Context,
    locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    scope: CoroutineScope,
) = @Composable {
    // SaveButtonContent returns a composable lambda, so the trailing () invokes it inside the
    // bottomBar slot; without it the lambda would be built but nothing drawn. Scaffold passes the
    // space taken by the bottom bar to the body as innerPadding, which is why the body builder
    // returns a padding-taking lambda.
    Scaffold(
        modifier =
            Modifier
                .fillMaxSize()
                .background(blue05),
        scaffoldState = scaffoldState,
        bottomBar = {
            SaveButtonContent(generalInfoState, generalInformationViewModel)()
        },
        snackbarHost = { SnackbarHost(it) },
        content =
            GeneralInformationBodyContent(
                shadowVisibility,
                lazyListState,
                settingNavigationResult,
                generalInfoState,
                bottomSheetType,
                generalInformationBottomSheetState,
                generalInformationViewModel,
                keyboardController,
                focusManager,
                context,
                locationPermissionLauncher,
                scope,
            ),
    )
}
