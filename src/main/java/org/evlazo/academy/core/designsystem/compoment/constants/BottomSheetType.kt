/*
 * Enumerates five bottom sheet kinds as plain constants carrying no extra data.
 */
package org.evlazo.academy.core.designsystem.compoment.constants

enum class BottomSheetType {
    EXPLORE_BOTTOM_SHEET_VIEW,
    UN_ENROLL_BOTTOM_SHEET_VIEW,
    DELETED_OFFLINE_COURSE_BOTTOM_SHEET_VIEW,
    AWARD_NAME_CONFIRMATION,
    AWARD_EDIT_NAME_CONFIRMATION
}
