package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing

/**
 * Moshi's generated adapter rejects a payload that lacks any non-null property or gives it as
 * null, so courseId, about and the other non-null fields must be present. The nullable ones simply
 * end up null.
 */
@JsonClass(generateAdapter = true)
data class GatewayCourseDetailResponse(
    @Json(name = "course_id") val courseId: String,
    @Json(name = "name") val title: String,
    @Json(name = "short_description") val description: String?, // nullable param
    @Json(name = "about") val about: String,
    @Json(name = "course_url") val courseUrl: String,
    @Json(name = "course_image_url") val imageUrl: String,
    @Json(name = "language") val language: String,
    @Json(name = "pacing") val pacing: String,
    @Json(name = "start") val startsAt: String?, // nullable param
    @Json(name = "end") val endsAt: String?, // nullable param
    @Json(name = "enrollment_starts_at") val enrollmentStartsAt: String?, // nullable param
    @Json(name = "enrollment_ends_at") val enrollmentEndsAt: String?, // nullable param
    @Json(name = "timezone") val timezone: String?, // nullable param
    @Json(name = "created_at") val createdAt: String?, // nullable param
    @Json(name = "updated_at") val updatedAt: String?, // nullable param
    @Json(name = "partner") val partnerData: GatewayPartnerData
) {
    /**
     * PartnerData is built by position, so its arguments must stay in the order title,
     * description, shortName, logo.
     */
    fun toDomainModel() = GatewayCourseDetailModel(
        courseId = courseId,
        title = title,
        description = description,
        about = about,
        courseUrl = courseUrl,
        imageUrl = imageUrl,
        language = Language.getLanguageByCode(language),
        pacing = Pacing.getPacing(pacing),
        startsAt = startsAt,
        endsAt = endsAt,
        enrollmentStartsAt = enrollmentStartsAt,
        enrollmentEndsAt = enrollmentEndsAt,
        timezone = timezone,
        createdAt = createdAt,
        updatedAt = updatedAt,
        partnerData = GatewayCourseDetailModel.PartnerData(
            partnerData.title,
            partnerData.description,
            partnerData.shortName,
            partnerData.logo,
        )
    )

    /**
     * The JSON "name" and "org_short_name" fields are required here, while the short description
     * and logo may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class GatewayPartnerData(
        @Json(name = "name") val title: String,
        @Json(name = "short_description") val description: String?, // nullable param
        @Json(name = "org_short_name") val shortName: String,
        @Json(name = "logo") val logo: String?, // nullable param
    )
}
