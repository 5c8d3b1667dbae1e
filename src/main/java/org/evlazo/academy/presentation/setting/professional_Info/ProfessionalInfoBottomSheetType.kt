/*
 * Defines four constants, each naming a bottom sheet view for professional info.
 */
package org.evlazo.academy.presentation.setting.professional_Info

enum class ProfessionalInfoBottomSheetType{
    AFFILIATION_BOTTOM_SHEET_VIEW,
    EDUCATION_BOTTOM_SHEET_VIEW,
    EXPERIENCE_BOTTOM_SHEET_VIEW,
    ROLE_BOTTOM_SHEET_VIEW
}
