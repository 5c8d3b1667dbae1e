/*
 * Hides the bottom sheet, creates an image file, wraps it in a content Uri and starts the camera
 * with that Uri, all inside one coroutine. The file and Uri are kept in shared state because the
 * launcher reports back only a Boolean.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.util.extensions.createImageFile
import java.io.File

class CameraClickHandler(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val captureFile: MutableState<File?>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val captureUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetState.hide()

            captureFile.value = context.createImageFile()

            // A null file stops here without launching. The authority string must match a
            // FileProvider declared in the manifest, or getUriForFile throws.
            captureFile.value?.let { file ->
                captureUri.value = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
                captureUri.value?.let(cameraLauncher::launch)
            }
        }
    }
}
