/*
 * Forwards the URI held in capturedImageUri, read when invoked rather than when constructed,
 * together with the given file to the view model's updateImageUri.
 */
package org.evlazo.academy.presentation.setting.general_information

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File

internal class CameraUploadCallback constructor(
    private val generalInformationViewModel : GeneralInformationViewModel,
    private val capturedImageUri : MutableState<Uri?>,
) : (File) -> Unit {
    override fun invoke(fileToUpload: File) {
        generalInformationViewModel.updateImageUri(
            capturedImageUri.value,
            fileToUpload,
        )
    }
}
