/*
 * Holds one sequence prerequisite read from JSON, keeping min_score and min_completion as raw
 * strings, and copies its four fields into PrerequisiteSequenceModel.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.PrerequisiteSequenceModel

@JsonClass(generateAdapter = true)
data class PrerequisiteSequenceResponse(
    @Json(name = "block_id")
    val blockId: String,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "min_score")
    val minScore: String,
    @Json(name = "min_completion")
    val minCompletion: String
) {
    fun toDomainModel(): PrerequisiteSequenceModel {
        // The arguments are positional, so this order must match the model's constructor.
        return PrerequisiteSequenceModel(blockId, displayName, minScore, minCompletion)
    }
}
