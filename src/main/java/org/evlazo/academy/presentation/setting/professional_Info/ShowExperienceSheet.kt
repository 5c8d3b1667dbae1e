/*
 * Sets the shared sheet type to experience before suspending on show(), so the list content and
 * selection handler already target experience when the sheet opens.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun showExperienceSheet(
    bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    professionalBottomSheetState: ModalBottomSheetState
) {
    bottomSheetType.value = ProfessionalInfoBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW
    professionalBottomSheetState.show()

}
