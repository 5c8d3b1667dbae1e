/*
 * Composes the save button only while the state reports it enabled. When the flag is off, nothing
 * is emitted at all.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.compose.runtime.Composable
import org.evlazo.academy.R

class SaveButtonContent(
    private val generalInfoState: GeneralInformationScreenContract.State,
    private val generalInformationViewModel: GeneralInformationViewModel
) {

    @Composable
    operator fun invoke() {
        if (generalInfoState.hasSaveButtonEnable) {
            GeneralInformationSaveButton(R.string.general_save,
                isEnable = true,
                onClick = {
                    generalInformationViewModel.onEvent(
                        GeneralInformationScreenContract.Event.UploadUserProfileImage
                    )
                })
        }
    }
}
