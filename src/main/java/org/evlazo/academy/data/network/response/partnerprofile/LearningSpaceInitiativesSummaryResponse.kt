/*
 * Parses an initiative's numeric id and optional name, and copies them by name into a
 * LearningSpaceInitiativesSummaryDataModel.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDataModel

data class LearningSpaceInitiativesSummaryResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String?
) {
    fun toDomainModel(): LearningSpaceInitiativesSummaryDataModel {
        return LearningSpaceInitiativesSummaryDataModel(id = id, name = name)
    }
}
