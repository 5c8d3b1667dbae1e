package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation._common.data.getCourseStatus
import org.evlazo.academy.util.extensions.toDate

/**
 * The generated adapter requires the non-null properties such as id, title, pacing, sections and
 * pre_requisite_courses, and fails decoding when one is missing. Nullable properties become null
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class CourseDetailResponse(
	@Json(name = "id") val courseId: String,
	@Json(name = "title") val title: String,
	@Json(name = "language") val language: String,
	@Json(name = "overview") val overview: String,
	@Json(name = "short_description") val description: String?,
	@Json(name = "org") val org: String,
	@Json(name = "org_display_name") val orgDisplayName: String?,
	@Json(name = "intro_video_url") val videoUrl: String?,
	@Json(name = "pacing") val pacing: String,
	@Json(name = "image_url") val imageUrl: String?,
	@Json(name = "course_starts_at") val startsAt: String?,
	@Json(name = "course_ends_at") val endsAt: String?,
	@Json(name = "enrolled_at") val enrolledAt: String?,
	@Json(name = "enrollment_starts_at") val enrollmentStartsAt: String?,
	@Json(name = "enrollment_ends_at") val enrollmentEndsAt: String?,
	@Json(name = "effort_time") val effortTime: String?,
	@Json(name = "course_completed") val courseCompleted: Boolean,
	@Json(name = "is_enrolled") val isEnrolled: Boolean,
	@Json(name = "completed_at") val courseCompletedAt: String?,
	@Json(name = "course_visibility") val courseVisibility: String,
	@Json(name = "can_enroll") val canEnroll: Boolean,
	@Json(name = "sections") val sections: List<CourseDetailSectionResponse>,
	@Json(name = "has_met_prerequisites") val hasMetPrerequisites: Boolean,
	@Json(name = "pre_requisite_courses") val prerequisiteCourse: List<PrerequisiteCourseResponse>
) {
	/**
	 * The display org falls back to the raw org value when org_display_name is null, and null
	 * description, video, image and effort strings become empty via orEmpty. The prerequisites
	 * view is shown only when the prerequisite list has at least one entry.
	 */
	fun toDomainModel(): CourseDetailModel {
		// Pacing is resolved once so the status calculation and the model receive the same value.
		val pacing = Pacing.getPacing(pacing)
		// Parsing each date string up front, only when it is present, lets getCourseStatus and the
		// model share the same Date objects instead of parsing twice. A null string stays null
		// here.
		val enrollmentStartDate = enrollmentStartsAt?.toDate()
		val enrollmentEndDate = enrollmentEndsAt?.toDate()
		val courseStartDate = startsAt?.toDate()
		val courseEndDate = endsAt?.toDate()

		// Status is derived from the raw section responses rather than the mapped domain sections.
		val courseStatus = getCourseStatus(
			isEnrolled = isEnrolled,
			enrollmentStartsAt = enrollmentStartDate,
			enrollmentEndsAt = enrollmentEndDate,
			courseStartsAt = courseStartDate,
			courseEndsAt = courseEndDate,
			completed = courseCompleted,
			sections = sections,
			pacing = pacing
		)

		// The model's startsAt/endsAt carry the course dates, while enrollmentStartsAt/
		// enrollmentEndsAt carry the enrollment window. Missing enrolledAt, startsAt or completedAt
		// become the current time, so the model cannot tell them from real values.
		// isCourseDownloadable is always true here.
		return CourseDetailModel(
			courseId = courseId,
			title = title,
			status = courseStatus,
			org = orgDisplayName ?: org,
			isEnrolled = isEnrolled,
			enrolledAt = enrolledAt?.toDate() ?: Date(),
			startsAt = courseStartDate ?: Date(),
			endsAt = courseEndDate,
			enrollmentStartsAt = enrollmentStartDate,
			enrollmentEndsAt = enrollmentEndDate,
			effortTime = effortTime.orEmpty(),
			courseCompleted = courseCompleted,
			language = Language.getLanguageByCode(language),
			pacing = pacing,
			courseVisibility = courseVisibility,
			description = description.orEmpty(),
			overview = overview,
			videoUrl = videoUrl.orEmpty(),
			imageUrl = imageUrl.orEmpty(),
			courseCompletedAt = courseCompletedAt?.toDate() ?: Date(),
			canEnroll = canEnroll,
			isCourseDownloadable = true,
			sections = sections.map { it.toDomainModel() },
			hasMetPrerequisites = hasMetPrerequisites,
			isShowPrerequisitesView = prerequisiteCourse.isNotEmpty(),
			prerequisiteCourse = prerequisiteCourse.map { it.toDomainModel() }
		)
	}
}
