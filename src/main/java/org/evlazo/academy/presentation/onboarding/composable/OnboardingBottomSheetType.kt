/*
 * Lists the onboarding bottom sheets and converts any of them to the professional-info sheet type
 * whose constant carries the same name.
 */
package org.evlazo.academy.presentation.onboarding.composable

import org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoBottomSheetType

enum class OnboardingBottomSheetType {
    COUNTRY_BOTTOM_SHEET_VIEW,
    GENDER_BOTTOM_SHEET_VIEW,
    AFFILIATION_BOTTOM_SHEET_VIEW,
    EDUCATION_BOTTOM_SHEET_VIEW,
    EXPERIENCE_BOTTOM_SHEET_VIEW,
    ROLE_BOTTOM_SHEET_VIEW,
    DEFAULT_BOTTOM_SHEET_VIEW;

    companion object {
        // Maps to the professional-info sheet type with the same constant name
        fun getProfessionalInfoType(sheetType: OnboardingBottomSheetType) =
            ProfessionalInfoBottomSheetType.entries.first { it.name == sheetType.name }
    }
}
