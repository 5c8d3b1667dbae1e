/*
 * Hides the keyboard and clears focus. If fine location is already granted, it resolves the
 * country through getCurrentLocationCountry. Otherwise it asks for the permission through the
 * launcher. Afterwards it reads the view model's state and, if locationPermissionDenied is set,
 * opens the bottom sheet on the country view.
 */
package org.evlazo.academy.presentation.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.presentation.onboarding.composable.OnboardingBottomSheetType

/**
 * Resolves the user's country from the current location. If permission is granted, it looks
 * up the country right away; otherwise it requests the permission. If the permission was
 * denied, it opens the country bottom sheet.
 */
internal class LocationPermissionAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val context: Context,
    private val locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onboardingViewModel: OnboardingViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetType: MutableState<OnboardingBottomSheetType>,
    private val onboardingBottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus()

        when (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> {
                // The context must be a ComponentActivity here, since it is cast to one. Each
                // event the callback produces goes straight to the view model's onEvent.
                getCurrentLocationCountry(context as ComponentActivity) {
                    onboardingViewModel.onEvent(it)
                }
            }
            else -> locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // The flag is read at once, right after the request is launched, so it holds whatever an
        // earlier result left there. The launcher's result for this request is not awaited.
        if (onboardingViewModel.viewState.value.locationPermissionDenied) {
            scope.launch {
                // The sheet type is set before show() so the country content is displayed when the
                // sheet opens.
                bottomSheetType.value = OnboardingBottomSheetType.COUNTRY_BOTTOM_SHEET_VIEW
                onboardingBottomSheetState.show()
            }
        }
    }
}
