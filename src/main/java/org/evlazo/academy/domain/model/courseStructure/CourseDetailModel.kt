/*
 * Holds one course's detail data and converts it two ways: toEntity builds a CourseDetailEntity
 * for local storage, and toCourse builds a lighter CourseModel. toEntity passes userId and
 * courseId down to each section and passes courseId down to each prerequisite. The
 * offline-deletion flag is Compose state, and neither conversion copies it.
 */
package org.evlazo.academy.domain.model.courseStructure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Date
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing

/**
 * isCheckedDeletedCourseInOfflineMode is the only var, and it holds a MutableState. Because copy()
 * is shallow, a copy and its source share that one state object, so setting the flag through
 * either is seen by both. The last four parameters have defaults, so callers may leave them out.
 */
data class CourseDetailModel(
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
    val courseVisibility: String,
    val description: String,
    val overview: String,
    val videoUrl: String,
    val imageUrl: String,
    val courseCompletedAt: Date,
    val canEnroll: Boolean,
    val isCourseDownloadable: Boolean,
    val sections: List<CourseDetailSectionModel>,
    val hasMetPrerequisites: Boolean = false,
    val isShowPrerequisitesView: Boolean = false,
    var isCheckedDeletedCourseInOfflineMode: MutableState<Boolean> = mutableStateOf(false),
    val prerequisiteCourse: List<PrerequisiteCourseModel> = emptyList()
) {
    /**
     * The entity gets userId and isDownloaded, which the model lacks, and isDownloaded is true
     * unless the caller passes false. Each section entity gets both userId and courseId, while
     * each prerequisite entity gets only courseId. An empty sections or prerequisiteCourse list
     * maps to an empty list. The offline-deletion flag is not passed, so it is not stored.
     */
    fun toEntity(userId: Int, isDownloaded: Boolean = true) = CourseDetailEntity(
        userId = userId,
        courseId = courseId,
        title = title,
        status = status,
        org = org,
        isEnrolled = isEnrolled,
        enrolledAt = enrolledAt,
        startsAt = startsAt,
        endsAt = endsAt,
        enrollmentStartsAt = enrollmentStartsAt,
        enrollmentEndsAt = enrollmentEndsAt,
        effortTime = effortTime,
        courseCompleted = courseCompleted,
        language = language,
        pacing = pacing,
        description = description,
        courseVisibility = courseVisibility,
        overview = overview,
        videoUrl = videoUrl,
        imageUrl = imageUrl,
        courseCompletedAt = courseCompletedAt,
        canEnroll = canEnroll,
        isCourseDownloadable = isCourseDownloadable,
        sections = sections.map { it.toEntity(userId, courseId) },
        hasMetPrerequisites = hasMetPrerequisites,
        isShowPrerequisitesView = isShowPrerequisitesView,
        prerequisiteCourse = prerequisiteCourse.map { it.toEntity(courseId) },
        isDownloaded = isDownloaded,
    )

    /**
     * org fills both org and orgDisplayName. metrics starts as a fresh MetricsModel(), and
     * status, enrollment and sections are dropped.
     */
    fun toCourse() = CourseModel(
        id = courseId,
        title = title,
        image = imageUrl,
        org = org,
        orgDisplayName = org,
        pacing = pacing,
        language = language,
        startDate = startsAt,
        endDate = endsAt,
        metrics = MetricsModel()
    )
}
