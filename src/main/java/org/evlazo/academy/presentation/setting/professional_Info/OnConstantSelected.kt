/*
 * Handles a choice made in any list sheet on this screen. It reads which sheet is open from the
 * shared sheet type and sends the matching update event, carrying the chosen constant, to the view
 * model. It then launches a coroutine that hides the sheet.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.evlazo.academy.domain.model.constants.ConstantModel

class OnConstantSelected (
    private val bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    private val professionalInfoViewModel: ProfessionalInfoViewModel,
    private val coroutineScope: CoroutineScope,
    private val professionalBottomSheetState: ModalBottomSheetState,
): (ConstantModel) -> Unit {
    override fun invoke(constant: ConstantModel) {
        // The show functions set the sheet type, and it decides which field the constant updates.
        // For example, after showExperienceSheet the choice goes to UpdateExperience. Any other
        // type sends no event, but the sheet still closes.
        when (bottomSheetType.value) {
            ProfessionalInfoBottomSheetType.AFFILIATION_BOTTOM_SHEET_VIEW -> {
                professionalInfoViewModel.onEvent(ProfessionalInfoContract.Event.UpdateAffiliation(constant))
            }

            ProfessionalInfoBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW -> {
                professionalInfoViewModel.onEvent(ProfessionalInfoContract.Event.UpdateEducation(constant))
            }

            ProfessionalInfoBottomSheetType.EXPERIENCE_BOTTOM_SHEET_VIEW -> {
                professionalInfoViewModel.onEvent(ProfessionalInfoContract.Event.UpdateExperience(constant))
            }

            ProfessionalInfoBottomSheetType.ROLE_BOTTOM_SHEET_VIEW -> {
                professionalInfoViewModel.onEvent(ProfessionalInfoContract.Event.UpdateRole(constant))
            }

            else -> {}
        }
        // onEvent is called before this launch, so the update is already sent even if the hide is
        // cancelled.
        coroutineScope.launch {
            hideBottomSheet(professionalBottomSheetState)
        }
    }

}
