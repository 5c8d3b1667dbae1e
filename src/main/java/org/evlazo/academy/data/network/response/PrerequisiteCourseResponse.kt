/*
 * Holds one prerequisite course as Moshi reads it from a JSON object with snake_case keys, and
 * copies both fields unchanged into the domain PrerequisiteCourseModel.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteCourseModel

@JsonClass(generateAdapter = true)
data class PrerequisiteCourseResponse(
    @Json(name = "course_id")
    val courseId: String,
    @Json(name = "display_name")
    val displayName: String
) {
    fun toDomainModel(): PrerequisiteCourseModel {
        return PrerequisiteCourseModel(courseId, displayName)
    }
}
