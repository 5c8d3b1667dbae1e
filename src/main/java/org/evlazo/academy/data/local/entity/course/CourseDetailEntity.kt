/*
 * Stores one user's course details as a Room row, and converts that row into domain models for the
 * rest of the app. `toCourseModel` yields a reduced course summary. `toCourseDetailModel` copies
 * the full record and maps each nested section and prerequisite through its own `toModel`.
 */
package org.evlazo.academy.data.local.entity.course

import androidx.room.Entity
import java.util.Date
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing

/**
 * The composite key lets the same user and course hold two rows at once, one with `isDownloaded`
 * true and one with it false. Rows for different users never collide.
 */
@Entity(tableName = "course_detail", primaryKeys = ["userId", "courseId", "isDownloaded"])
data class CourseDetailEntity(
    val userId: Int,
    val courseId: String,
    val title: String,
    val status: CourseStatus,
    val org: String,
    val isEnrolled: Boolean,
    val enrolledAt: Date,
    val startsAt: Date,
    val endsAt: Date?,
    val enrollmentStartsAt: Date?,
    val enrollmentEndsAt: Date?,
    val effortTime: String,
    val courseCompleted: Boolean,
    val language: Language,
    val pacing: Pacing,
    val description: String,
    val courseVisibility: String,
    val overview: String,
    val videoUrl: String,
    val imageUrl: String,
    val courseCompletedAt: Date,
    val canEnroll: Boolean,
    val isCourseDownloadable: Boolean,
    val sections: List<CourseDetailSectionEntity>,
    val hasMetPrerequisites: Boolean,
    val isShowPrerequisitesView: Boolean,
    val prerequisiteCourse: List<PrerequisiteCourseEntity>,
    val isDownloaded: Boolean,
) {
    /**
     * Only the summary fields are copied. `metrics` is filled with a fresh default
     * `MetricsModel()`, so any metrics the caller needs must come from somewhere else.
     */
    fun toCourseModel(): CourseModel {
        // org is passed for both organisation fields
        return CourseModel(
            courseId,
            title,
            imageUrl,
            org,
            org,
            pacing,
            language = language,
            startDate = startsAt,
            endDate = endsAt,
            metrics = MetricsModel()
        )
    }

    /**
     * `userId` and `isDownloaded` are dropped, so the returned model no longer shows which user or
     * which copy it came from.
     */
    fun toCourseDetailModel(): CourseDetailModel {
        // Arguments are positional and follow the model's constructor, not this class's field
        // order. For example, `courseVisibility` comes before `description` here, so reordering
        // them would silently swap two strings.
        return CourseDetailModel(
            courseId,
            title,
            status,
            org,
            isEnrolled,
            enrolledAt,
            startsAt,
            endsAt,
            enrollmentStartsAt,
            enrollmentEndsAt,
            effortTime,
            courseCompleted,
            language,
            pacing,
            courseVisibility,
            description,
            overview,
            videoUrl,
            imageUrl,
            courseCompletedAt,
            canEnroll,
            isCourseDownloadable,
            sections.map { it.toModel() },
            hasMetPrerequisites,
            isShowPrerequisitesView,
            prerequisiteCourse = prerequisiteCourse.map { it.toModel() }
        )
    }
}
