/*
 * Lists feedback categories, each pairing a display string resource with a lowercase snake_case
 * value such as "technical_issue"; no lookup from that value is defined here.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class FeedbackTechIssueState(@StringRes val feedbackType: Int, val feedbackConstant: String) {
    TECHNICAL_ISSUE(R.string.feedback_issues_tag, "technical_issue"),
    CONSTRUCTIVE_FEEDBACK(R.string.feedback_constructive_tag, "constructive_feedback"),
    COURSE_CONTENT_SPECIFIC(R.string.feedback_course_content_tag, "course_content_specific"),
}
