/*
 * Enumerates the topic tags a feedback form can offer as chips, each holding only the string
 * resource for its label.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

/**
 * Constants carry no separate value string, unlike FeedbackTechIssueState, so any code that stores
 * or sends these by name or ordinal changes if a constant is renamed or reordered. COURSE_CONTENT
 * uses a keyword string distinct from FeedbackTechIssueState's course content label.
 */
enum class FeedbackChipsState(@StringRes val label: Int) {
    DISCOVERY(R.string.feedback_discovery_tag),
    COURSE_DETAILS_PAGE(R.string.feedback_course_tag),
    LOGIN(R.string.feedback_login),
    SIGNUP(R.string.feedback_signUp),
    MY_LEARNING(R.string.feedback_mylearning_tag),
    SEARCH(R.string.feedback_search_tag),
    SETTINGS(R.string.feedback_settings_tag),
    TERMS_AND_CONDITION(R.string.feedback_terms_tag),
    CONTACT_US(R.string.feedback_contact_tag),
    TRANSLATION(R.string.feedback_translation_tag),
    OVERALL_EXPERIENCE(R.string.feedback_exp_tag),
    OTHER(R.string.feedback_other_tag),
    COURSE_CONTENT(R.string.feedback_course_content_keyword_tag),
    COURSE_OUTLINE(R.string.feedback_course_outline_tag),
    CREDENTIALS(R.string.feedback_credentials_tag),
    LTI_INTEGRATIONS(R.string.feedback_lti_integration_tag),
    ENROLLMENT(R.string.feedback_enrollment_tag),
    FORUMS(R.string.feedback_forums_tag),
    TEAMS(R.string.feedback_teams_tag),
    ASSESSMENTS(R.string.feedback_assessments_tag)
}
