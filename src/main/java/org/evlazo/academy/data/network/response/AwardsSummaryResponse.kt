package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.AwardsSummaryModel
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

@JsonClass(generateAdapter = true)
data class AwardsSummaryResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "count")
    val count: Int,
) {
    /**
     * type is passed to getBySlug as the raw string. count is passed through unchecked, so zero or
     * negative values survive.
     */
    fun toDomainModel() =
        AwardsSummaryModel(
            type = AchievementAwardType.getBySlug(type),
            count = count
        )
}
