/*
 * Builds the Scaffold body rather than drawing it: calling GeneralInformationBodyContent returns a
 * composable lambda that Scaffold later invokes with its inner padding. That lambda stacks the
 * settings top bar over a lazy list. It passes most of its parameters unchanged to
 * GeneralInformationLazyColumnContent, which produces the list's items. shadowVisibility is read
 * inside the lambda, so a change recomposes both the background and the top bar's shadow flag.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation.setting.SettingNavigationResult
import org.evlazo.academy.presentation.setting.SettingsTopBar

/**
 * The returned lambda applies the Scaffold's innerPadding through the padding modifier, so the
 * list is not drawn under the bottom bar. The column turns blue05 while shadowVisibility is true.
 * The 1dp spacing leaves a strip between the top bar and the list where that colour shows.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class, ExperimentalTextApi::class)
@Composable
internal fun GeneralInformationBodyContent(
    shadowVisibility: State<Boolean>,
    lazyListState: LazyListState,
    settingNavigationResult: ResultBackNavigator<SettingNavigationResult>,
    generalInfoState: GeneralInformationScreenContract.State,
    bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
    generalInformationBottomSheetState: ModalBottomSheetState,
    generalInformationViewModel: GeneralInformationViewModel,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    context: Context,
    locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    scope: CoroutineScope,
) = @Composable { innerPadding: PaddingValues ->
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(
                    if (shadowVisibility.value) blue05 else Color.White,
                ),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // NavigateBackAction is constructed from the navigator and the current state each time
        // this lambda recomposes, so the back handler always holds the latest generalInfoState.
        SettingsTopBar(
            shadowVisibility = shadowVisibility.value,
            title = stringResource(R.string.onboarding_steps_general),
            onBackPressed = NavigateBackAction(
                settingNavigationResult,
                generalInfoState,
            ),
        )
        // The list keeps its own white background and fills the remaining height. lazyListState
        // comes from the caller, so scroll position is kept outside this lambda and is visible to
        // the caller. The content is a list-scope lambda built by
        // GeneralInformationLazyColumnContent from the same state, sheet and permission objects.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.White),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
            content =
                GeneralInformationLazyColumnContent(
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
}
