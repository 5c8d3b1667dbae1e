/*
 * Reads a learning-space tag's id and nullable name from JSON for the domain model.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.learningspace.LearningSpaceTagsModel

data class LearningSpaceTagsResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String?
) {
    fun toDomainModel(): LearningSpaceTagsModel {
        // Every tag starts unchecked, because the response carries no selection state.
        return LearningSpaceTagsModel(id = id, name = name, isChecked = false)
    }
}
