/*
 * Handles a tap on the location field. It dismisses the keyboard and focus, then either asks the
 * view model to resolve the current country or requests fine location permission. Separately, if
 * the state passed in records that permission was denied, it opens the country sheet so the user
 * can pick by hand. It shares the same sheet type and sheet state with ShowCountryBottomSheet and
 * ShowCountryBottomSheetCoroutine.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class OnLocationClick(
	private val keyboardController: SoftwareKeyboardController?,
	private val focusManager: FocusManager,
	private val context: Context,
	private val generalInformationViewModel: GeneralInformationViewModel,
	private val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
	private val generalInfoState: GeneralInformationScreenContract.State,
	private val scope: CoroutineScope,
	private val bottomSheetType: MutableState<GeneralInformationBottomSheetType>,
	private val generalInformationBottomSheetState: ModalBottomSheetState
): () -> Unit {
	override fun invoke() {
		// Hiding the keyboard and clearing focus first keeps an edited text field from staying
		// active behind the location flow. A null controller just skips the hiding.
		keyboardController?.hide()

		focusManager.clearFocus()
		// With the permission granted, resolve the country from the current location; otherwise ask for it
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// The cast throws if context is not a ComponentActivity. The view model receives a ()
			// -> Unit that, when invoked, launches the country sheet in scope.
			generalInformationViewModel.getCurrentLocationCountry(context as ComponentActivity, ShowCountryBottomSheet(scope, bottomSheetType, generalInformationBottomSheetState))
		} else {
			// The permission result arrives in the launcher's own callback, not here.
			locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
		}

		// Once location access was denied, let the user pick the country by hand
		if (generalInfoState.locationPermissionDenied) {
			// Opening the sheet suspends, so it runs in a new coroutine. This check does not
			// depend on the permission branch above and reads the flag from the state given at
			// construction.
			scope.launch {
				ShowCountryBottomSheetCoroutine(bottomSheetType, generalInformationBottomSheetState)(this)
			}
		}

	}
}
