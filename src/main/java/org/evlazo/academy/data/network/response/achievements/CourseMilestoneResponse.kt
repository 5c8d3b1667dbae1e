/*
 * Models the course milestones response and maps it to CourseMilestoneModel, one CourseModel per
 * milestone course, keeping list order. The JSON gives each course only an image URL, a key
 * string, a display name and an org; the other CourseModel fields get fixed values such as self
 * pacing and a default MetricsModel.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import org.evlazo.academy.domain.model.achievements.CourseMilestoneModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing

@JsonClass(generateAdapter = true)
data class CourseMilestoneResponse(
    @Json(name = "course_milestones") val courseMilestones: List<CourseResponse>
) {
    fun toDomainModel(): CourseMilestoneModel {
        // The course key string becomes the id, the org slug becomes org and the org name becomes
        // orgDisplayName.
        return CourseMilestoneModel(
            courseMilestones = courseMilestones.map {
                // Language is always looked up by "en". Start and end dates are both the moment of
                // mapping, not course dates.
                CourseModel(
                    image = it.courseImageUrl,
                    id = it.courseKeyString,
                    title = it.displayName,
                    org = it.org.slug,
                    orgDisplayName = it.org.name,
                    pacing = Pacing.SELF,
                    language = Language.getLanguageByCode("en"),
                    startDate = Date(),
                    endDate = Date(),
                    metrics = MetricsModel()
                )
            }
        )
    }

    @JsonClass(generateAdapter = true)
    data class CourseResponse(
        @Json(name = "course_image_url") val courseImageUrl: String,
        @Json(name = "course_key_string") val courseKeyString: String,
        @Json(name = "display_name") val displayName: String,
        @Json(name = "org") val org: OrgResponse
    ) {
        @JsonClass(generateAdapter = true)
        data class OrgResponse(
            @Json(name = "name") val name: String,
            @Json(name = "slug") val slug: String
        )
    }
}
