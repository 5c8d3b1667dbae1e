/*
 * Bridges a lazy list item and the form. It takes the screen state, sheet state and view model and
 * turns them into the callbacks that GeneralInformationContent expects. Each updater object wraps
 * the same view model. The location handler gets everything it needs to check permission and open
 * the country sheet. The LazyItemScope receiver means this can only be called inside a lazy list
 * item, as GeneralInformationLazyColumnContent does.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.ExperimentalTextApi
import kotlinx.coroutines.CoroutineScope

/**
 * These opt-in markers spread upward: any caller of this composable must also carry or opt into
 * the same experimental APIs.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@ExperimentalTextApi
@Composable
internal fun LazyItemScope.GeneralInformationItemContent(
	generalInfoState: GeneralInformationScreenContract.State,
	bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
	generalInformationBottomSheetState: ModalBottomSheetState,
	generalInformationViewModel: GeneralInformationViewModel,
	keyboardController: SoftwareKeyboardController?,
	focusManager: FocusManager,
	context: Context,
	locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
	scope: CoroutineScope
) {
	// The updater and click objects are built directly in the composable body without remember, so
	// every recomposition creates fresh instances. Arguments are positional and must follow
	// GeneralInformationContent's parameter order.
	GeneralInformationContent(
		generalInfoState,
		bottomSheetType,
		generalInformationBottomSheetState,
		FirstNameUpdater(generalInformationViewModel),
		LastNameUpdater(generalInformationViewModel),
		PublicNameUpdater(generalInformationViewModel),
		DateOfBirthUpdater(generalInformationViewModel),
		CityUpdater(generalInformationViewModel),
		GenderOtherTextUpdater(generalInformationViewModel),
		OnLocationClick(keyboardController, focusManager, context, generalInformationViewModel, locationPermissionLauncher, generalInfoState, scope, bottomSheetType, generalInformationBottomSheetState)
	)
}
