/*
 * Names each kind of course date event; the three COURSE_ kinds share the eventCourse icon id.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

import org.evlazo.academy.core.designsystem.icon.AcademyIcon

enum class EventType(val iconId: Int) {
    COURSE_TODAY(AcademyIcon.eventCourse),
    COURSE_START(AcademyIcon.eventCourse),
    COURSE_END(AcademyIcon.eventCourse),
    EXAM(AcademyIcon.eventExam)
}
