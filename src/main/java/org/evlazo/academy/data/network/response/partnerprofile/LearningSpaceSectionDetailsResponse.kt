/*
 * Parses a section's name, optional title and enabled flag into a LearningSpaceSectionDataModel.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.learningspace.LearningSpaceSectionDataModel

data class LearningSpaceSectionDetailsResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "is_enabled")
    val isEnabled: Boolean
) {
    /**
     * The response carries no icon, so the model's icon starts as null.
     */
    fun toDomainModel(): LearningSpaceSectionDataModel {
        return LearningSpaceSectionDataModel(name = name, title = title, isEnabled = isEnabled, icon = null)
    }
}
