/*
 * Sets the shared sheet type to affiliation before suspending on show(), so the list content and
 * selection handler already target affiliation when the sheet opens.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

suspend fun showAffiliationSheet(
    bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    professionalBottomSheetState: ModalBottomSheetState
) {
    bottomSheetType.value = ProfessionalInfoBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW
    professionalBottomSheetState.show()
}
