/*
 * Closes the bottom sheet and opens the content picker for images. The launcher yields a nullable
 * Uri.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GalleryClickHandler(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomSheetState.hide()
            galleryLauncher.launch("image/*")
        }
    }
}
