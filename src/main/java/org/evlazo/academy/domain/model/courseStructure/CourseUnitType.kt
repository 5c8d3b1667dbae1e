/*
 * Maps API unit type strings to a label resource and an icon resource, and picks the icon to show
 * for a unit given its lock state. Lookup by label needs an exact match on apiType and falls back
 * to SCORM for unmatched values. getIcon lets the lock flags override the type's own icon, and the
 * prerequisite lock takes priority over the release lock.
 */
package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

/**
 * Several entries share one label and icon; for example, SCORM, CMI5 and SCORM_V2 all show the
 * interactive text and icon.
 */
enum class CourseUnitType(val apiType: String?, val textId: Int, val iconId: Int) {
    SCORM("scorm", R.string.modules_type_interactive, AcademyIcon.unitTypeInteractive),
    CMI5("cmi5", R.string.modules_type_interactive, AcademyIcon.unitTypeInteractive),
    SCORM_V2("scorm_v2", R.string.modules_type_interactive, AcademyIcon.unitTypeInteractive),
    PROBLEM("problem", R.string.modules_type_assessment, AcademyIcon.unitTypeQuizz),
    ASSESSMENT("assessment", R.string.modules_type_assessment, AcademyIcon.unitTypeQuizz),
    LIBRARY_CONTENT(
        "library_content", R.string.modules_type_assessment, AcademyIcon.unitTypeQuizz
    ),
    QUIZZ("quizz", R.string.modules_type_assessment, AcademyIcon.unitTypeQuizz),
    ZOOM("zoom", R.string.modules_type_zoom, AcademyIcon.unitTypeZoom),
    LTI("lti", R.string.modules_type_zoom, AcademyIcon.unitTypeZoom),
    LTI_CONSUMER("lti_consumer", R.string.modules_type_zoom, AcademyIcon.unitTypeZoom),
    DISCUSSION("discussion", R.string.modules_type_forums, AcademyIcon.unitTypeForum),
    FORUM("forums", R.string.modules_type_forums, AcademyIcon.unitTypeForum),
    SURVEY_MONKEY("survey_monkey", R.string.modules_type_survey, AcademyIcon.unitTypeSurvey),
    SURVEY_NON(
        "non_mandatory_survey",
        R.string.modules_type_survey_non_mandatory,
        AcademyIcon.unitTypeSurvey
    ),
    SURVEY_MAN("survey", R.string.modules_type_survey, AcademyIcon.unitTypeSurvey),
    HTML("html", R.string.modules_type_reading, AcademyIcon.unitTypeReading),
    VIDEO("video", R.string.modules_type_video, AcademyIcon.unitTypeVideo),
    COMPLETED_DISABLED(
        "completed_disabled",
        R.string.none,
        AcademyIcon.unitTypeCompletedDisabled
    ),
    UNAVAILABLE("unavailable", R.string.none, AcademyIcon.unitTypeLocked),
    /**
     * LOCK and RELEASE_LOCK share an empty apiType, so a lookup with an empty label returns LOCK,
     * the earlier entry in declaration order.
     */
    LOCK("", R.string.none, AcademyIcon.unitTypeLocked),
    RELEASE_LOCK("", R.string.none, AcademyIcon.subSectionReleaseLock),
    /**
     * NONE is the only entry with a null apiType, so getByLabel(null) returns NONE instead of the
     * SCORM fallback.
     */
    NONE(null, R.string.none, AcademyIcon.unitTypeLocked);

    /**
     * Example: VIDEO.getIcon(isPreReqLocked = true, isReleaseLocked = true) returns the locked
     * icon because the prerequisite check runs first; with both flags false it returns the video
     * icon.
     */
    fun getIcon(isPreReqLocked: Boolean = false, isReleaseLocked: Boolean = false): Int {
        return when {
            isPreReqLocked -> AcademyIcon.unitTypeLocked
            isReleaseLocked -> AcademyIcon.subSectionReleaseLock
            else -> {
                iconId
            }
        }
    }


    companion object {
        fun getByLabel(label: String?): CourseUnitType {
            // Matching is case-sensitive, so "Video" does not match VIDEO and yields SCORM.
            return entries.find { it.apiType == label } ?: SCORM
        }
    }
}
