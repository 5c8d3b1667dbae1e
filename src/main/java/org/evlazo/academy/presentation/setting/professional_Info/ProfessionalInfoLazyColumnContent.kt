/*
 * Builds the professional-info settings list as one lazy item and wires its four click handlers.
 * Affiliation and experience clicks go to the OnAffiliationClick and OnExperienceClick objects.
 * Education and role clicks write the shared bottomSheetType before showing the modal sheet, so
 * the sheet opens on the matching content. Empty lists show an error instead.
 */
package org.evlazo.academy.presentation.setting.professional_Info

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the LazyListScope function type so an instance can be handed over directly as list
 * content.
 */
internal class ProfessionalInfoLazyColumnContent(
    private val professionalInfoViewModel: ProfessionalInfoViewModel,
    private val professionalInfoContract: ProfessionalInfoContract.State,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetType: MutableState<ProfessionalInfoBottomSheetType>,
    private val professionalBottomSheetState: ModalBottomSheetState,
) : (LazyListScope) -> Unit {

    /**
     * All content goes into one item, so the list holds a single entry.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            ProfessionalInfoContent(
                professionalInfoViewModel, OnAffiliationClick(
                    professionalInfoContract, coroutineScope, professionalInfoViewModel,
                    bottomSheetType, professionalBottomSheetState
                ), OnExperienceClick(
                    professionalInfoContract, coroutineScope, professionalInfoViewModel,
                    bottomSheetType, professionalBottomSheetState
                ), {
                    // Opens the education sheet only when there is something to pick from
                    if (professionalInfoContract.educationList.isNotEmpty()) {
                        // show() suspends, so it needs a coroutine; the sheet type is written
                        // first so the sheet renders the right view.
                        coroutineScope.launch {
                            bottomSheetType.value = ProfessionalInfoBottomSheetType.EDUCATION_BOTTOM_SHEET_VIEW
                            professionalBottomSheetState.show()
                        }
                    } else {
                        // An empty list shows an error message rather than an empty sheet.
                        professionalInfoViewModel.showErrorMessage()
                    }
                }, {
                    // Opens the role sheet only when there is something to pick from
                    if (professionalInfoContract.rolesList.isNotEmpty()) {
                        coroutineScope.launch {
                            bottomSheetType.value = ProfessionalInfoBottomSheetType.ROLE_BOTTOM_SHEET_VIEW
                            professionalBottomSheetState.show()
                        }
                    } else {
                        professionalInfoViewModel.showErrorMessage()
                    }
                })
        }
    }
}

/**
 * Returns a lambda instead of updating at once; each call sends a fresh UpdateProfile event.
 */
internal fun updateProfileAction(professionalInfoViewModel: ProfessionalInfoViewModel): () -> Unit = {
    professionalInfoViewModel.onEvent(ProfessionalInfoContract.Event.UpdateProfile)
}
