package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel

/**
 * logo is non-null with no default, so a missing or null logo makes the generated adapter throw
 * instead of building this object.
 */
@JsonClass(generateAdapter = true)
data class LearningSpaceCourseSummaryResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "org_short_name")
    val orgShortName: String?,
    @Json(name = "logo")
    val logo: String,// image
    @Json(name = "short_headline")
    val shortHeadline: String?,
    @Json(name = "terms_and_conditions")
    val termsAndConditions: String?
) {
    /**
     * For example, a null short_headline yields an empty shortHeadline, while logo is copied
     * unchanged.
     */
    fun toDomainModel(): LearningSpaceCourseSummaryModel {
        return LearningSpaceCourseSummaryModel(
            name = name.orEmpty(),
            orgShortName = orgShortName.orEmpty(),
            logo = logo,
            shortHeadline = shortHeadline.orEmpty(),
            termsAndConditions = termsAndConditions.orEmpty()
        )
    }
}
