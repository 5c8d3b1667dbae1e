/*
 * Defines the JSON shape of one course section and converts it into a CourseDetailSectionModel.
 * Required keys map to non-null properties, while visibility, its cause and the start and due
 * dates may be absent. The conversion turns each nested sequence into its domain form and fills in
 * defaults for the optional values.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel

@JsonClass(generateAdapter = true)
data class CourseDetailSectionResponse(
    @Json(name = "complete")
    val complete: Boolean,
    @Json(name = "id")
    val id: String,
    @Json(name = "resume_block")
    val resumeBlock: Boolean,
    @Json(name = "sequences")
    val sequences: List<CourseStructureSequenceResponse>,
    @Json(name = "is_visible")
    val isVisible: Boolean?,
    @Json(name = "non_visibility_cause")
    val nonVisibilityCause: String?,
    @Json(name = "start")
    val start: String?,
    @Json(name = "due")
    val due: String?,
    @Json(name = "title")
    val title: String
) {
    fun toDomainModel(): CourseDetailSectionModel {
        return CourseDetailSectionModel(
            complete, id, resumeBlock,
            sequences.map { courseSequenceResponse ->
                courseSequenceResponse.toDomainModel(courseSequenceResponse.preReqMetaInfo != null)
            },
            title = title,
            isVisible = isVisible ?: false,
            nonVisibilityCause = nonVisibilityCause ?: "",
            start = start ?: "",
            due = due ?: ""
        )
    }
}
