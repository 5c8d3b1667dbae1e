/*
 * Selects which content a feedback bottom sheet shows: feedback type choices or media upload.
 */
package org.evlazo.academy.presentation.setting.feedback

enum class FeedbackBottomSheetType {
    FEEDBACK_TYPE_VIEW,
    UPLOAD_BOTTOM_SHEET_VIEW
}
