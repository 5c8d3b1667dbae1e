/*
 * Names the bottom sheets for general information settings: country, gender, media, or a default
 * one.
 */
package org.evlazo.academy.presentation.setting.general_information

enum class GeneralInformationBottomSheetType {
    COUNTRY_BOTTOM_SHEET_VIEW,
    GENDER_BOTTOM_SHEET_VIEW,
    MEDIA_BOTTOM_SHEET_VIEW,
    DEFAULT_BOTTOM_SHEET_VIEW
}
