/*
 * Parses an initiative's id and its optional name, headline, info, video link and cover image for
 * LearningSpaceInitiativesSummaryDetailsModel.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.partner.LearningSpaceInitiativesSummaryDetailsModel

data class LearningSpaceInitiativesSummaryDetailsResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "short_headline")
    val shortHeadline: String?,
    @Json(name = "info")
    val info: String?,
    @Json(name = "video_url")
    val videoUrl: String?,
    @Json(name = "cover_image")
    val coverImage: String?
) {
    /**
     * The arguments are passed by position and five of them are String?, so a reordered model
     * constructor would swap values without a compile error.
     */
    fun toDomainModel(): LearningSpaceInitiativesSummaryDetailsModel {
        return LearningSpaceInitiativesSummaryDetailsModel(id, name, shortHeadline, info, videoUrl, coverImage)
    }
}
