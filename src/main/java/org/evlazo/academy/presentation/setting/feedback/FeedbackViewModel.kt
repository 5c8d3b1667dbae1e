package org.evlazo.academy.presentation.setting.feedback

import org.evlazo.academy.domain.model.feedback.FeedbackKeyword
import org.evlazo.academy.presentation._common.data.FeedbackChipsState

/**
 * Keyword chips for feedback sent from settings, all starting unselected. Each call builds a new
 * list of new keywords, so selections made on one list never leak into later defaults.
 */
private fun getFeedbackSettingsKeywords() =
    listOf(
        FeedbackKeyword(FeedbackChipsState.DISCOVERY.label, false),
        FeedbackKeyword(FeedbackChipsState.COURSE_DETAILS_PAGE.label, false),
        FeedbackKeyword(FeedbackChipsState.LOGIN.label, false),
        FeedbackKeyword(FeedbackChipsState.SIGNUP.label, false),
        FeedbackKeyword(FeedbackChipsState.SEARCH.label, false),
        FeedbackKeyword(FeedbackChipsState.TERMS_AND_CONDITION.label, false),
        FeedbackKeyword(FeedbackChipsState.CONTACT_US.label, false),
        FeedbackKeyword(FeedbackChipsState.TRANSLATION.label, false),
        FeedbackKeyword(FeedbackChipsState.OTHER.label, false),
    )

/**
 * Keywords for VLE feedback, all starting unselected. OTHER appears in both keyword lists, so its
 * label alone does not tell which set it came from.
 */
private fun getFeedbackVLEKeywords() =
    listOf(
        FeedbackKeyword(FeedbackChipsState.COURSE_CONTENT.label, false),
        FeedbackKeyword(FeedbackChipsState.COURSE_OUTLINE.label, false),
        FeedbackKeyword(FeedbackChipsState.CREDENTIALS.label, false),
        FeedbackKeyword(FeedbackChipsState.LTI_INTEGRATIONS.label, false),
        FeedbackKeyword(FeedbackChipsState.ENROLLMENT.label, false),
        FeedbackKeyword(FeedbackChipsState.OVERALL_EXPERIENCE.label, false),
        FeedbackKeyword(FeedbackChipsState.FORUMS.label, false),
        FeedbackKeyword(FeedbackChipsState.TEAMS.label, false),
        FeedbackKeyword(FeedbackChipsState.ASSESSMENTS.label, false),
        FeedbackKeyword(FeedbackChipsState.OTHER.label, false),
    )
