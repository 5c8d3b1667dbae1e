package org.evlazo.academy.presentation.setting.general_information.genderpicker

import androidx.compose.runtime.Composable
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation.setting.professional_Info.composable.ProfessionalInfoListView

/**
 * Lists the genders, marks the selected one and reports the id of the tapped one.
 */
@Composable
fun GenderListScreen(
    genderList: List<ConstantModel>,
    selectedValue: ConstantModel,
    itemClick: (String) -> Unit,
) {
    ProfessionalInfoListView(genderList, selectedValue.title) { itemClick(it.id) }
}
