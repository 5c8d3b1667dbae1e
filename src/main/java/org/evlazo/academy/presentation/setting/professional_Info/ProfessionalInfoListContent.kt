/*
 * Renders the list inside the professional-info bottom sheet. It derives both the options and the
 * current selection from the state, keyed by the shared sheet type. It wires each selection to
 * OnConstantSelected, which sends the update to the view model and hides the sheet.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.presentation.setting.professional_Info.composable.ProfessionalInfoListView

@Composable
fun ProfessionalInfoListContent(
    bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    professionalInfoContract: ProfessionalInfoContract.State,
    professionalInfoViewModel: ProfessionalInfoViewModel,
    coroutineScope: CoroutineScope,
    professionalBottomSheetState: ModalBottomSheetState,
) {
    // The list builders and the handler all receive the same sheet-type state. The options shown
    // and the field a choice updates therefore follow the same sheet type.
    ProfessionalInfoListView(
        constantModelList = getConstantModeList(
            bottomSheetType = bottomSheetType,
            professionalInfoContract = professionalInfoContract
        ),
        currentSelectedItem = getCurrentProfessionalList(
            professionalInfoContract = professionalInfoContract,
            bottomSheetType = bottomSheetType
        ),
        onSelected = OnConstantSelected(
            bottomSheetType = bottomSheetType,
            professionalInfoViewModel = professionalInfoViewModel,
            coroutineScope = coroutineScope,
            professionalBottomSheetState = professionalBottomSheetState,
        ),
    )
}
