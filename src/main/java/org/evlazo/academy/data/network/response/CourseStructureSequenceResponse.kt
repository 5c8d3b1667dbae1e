/*
 * Holds one course sequence as received from the network and converts it to the domain sequence
 * model. Only complete, id, title, resume_block and units are non-nullable; the other fields may
 * be null and get defaults only during conversion.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.CourseDetailSequenceModel

@JsonClass(generateAdapter = true)
data class CourseStructureSequenceResponse(
    @Json(name = "complete") val complete: Boolean,
    @Json(name = "is_graded") val isGraded: Boolean?,
    @Json(name = "is_prerequisite_fulfilled") val isPrerequisiteFulfilled: Boolean?,
    @Json(name = "prereq_meta_info") val preReqMetaInfo: PrerequisiteSequenceResponse?,
    @Json(name = "is_visible") val isVisible: Boolean?,
    @Json(name = "non_visibility_cause") val nonVisibilityCause: String?,
    @Json(name = "start") val start: String?,
    @Json(name = "due") val due: String?,
    @Json(name = "is_timed_assessment") val isTimedAssessment: Boolean?,
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "resume_block") val resumeBlock: Boolean,
    @Json(name = "units") val units: List<CourseStructureUnitModel>
) {
    /**
     * The caller supplies isBlock, because the response has no such field. Nulls become false or
     * an empty string: for example, is_graded absent and due null give isGraded false and due "".
     * Each unit is converted in list order.
     */
    fun toDomainModel(isBlock:Boolean): CourseDetailSequenceModel {
        // The arguments are positional, so their order follows the domain constructor rather than
        // the order declared here.
        return CourseDetailSequenceModel(
            complete,
            isBlock,
            isGraded ?: false,
            isPrerequisiteFulfilled ?: false,
            preReqMetaInfo?.toDomainModel(),
            isVisible ?: false,
            nonVisibilityCause ?: "",
            start ?: "",
            due ?: "",
            resumeBlock,
            id,
            title,
            isTimedAssessment ?: false,
            units.map { it.toDomainModel() }
        )
    }
}
