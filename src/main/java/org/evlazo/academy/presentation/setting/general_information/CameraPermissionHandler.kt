/*
 * Closes the bottom sheet and then asks for the CAMERA permission, with the answer arriving
 * through the launcher's Boolean result.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CameraPermissionHandler(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // hide() suspends until the sheet is closed, so the permission dialog opens only after
            // that.
            bottomSheetState.hide()
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }
}
