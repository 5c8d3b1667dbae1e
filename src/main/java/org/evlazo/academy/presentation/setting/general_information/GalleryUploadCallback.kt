/*
 * Handles an image picked from the gallery: passes the selected URI and file to updateImageUri,
 * then deletes any leftover camera capture file.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File

internal class GalleryUploadCallback constructor(
    private val generalInformationViewModel: GeneralInformationViewModel,
    private val selectImageUri: MutableState<Uri?>,
    private val captureFile: MutableState<File?>,
) : (File) -> Unit {
    override fun invoke(fileToUpload: File) {
        generalInformationViewModel.updateImageUri(
            selectImageUri.value,
            fileToUpload,
        )
        // A null or already missing capture file is skipped, and the result of delete is ignored.
        captureFile.value?.let {
            if (it.exists()) {
                it.delete()
            }
        }
    }
}
