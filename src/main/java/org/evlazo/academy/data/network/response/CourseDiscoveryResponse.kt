package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.domain.model.courseStructure.SourceType
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.util.extensions.toDate

/**
 * With generateAdapter set, Moshi pairs this class with CourseDiscoveryResponseJsonAdapter. That
 * adapter fills the two defaults and rejects null or absent values for the other non-nullable
 * fields. Pacing, source and language go through lookup helpers rather than being kept as raw
 * strings.
 */
@JsonClass(generateAdapter = true)
data class CourseDiscoveryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "language") val language: String,
    @Json(name = "org") val org: String,
    @Json(name = "org_display_name") val orgDisplayName: String?,
    @Json(name = "pacing") val pacing: String,
    @Json(name = "source") val source: String = "edX",
    @Json(name = "start") val start: String?,
    @Json(name = "title") val title: String,
    @Json(name = "is_learning_space_enabled") val isLearningSpaceEnabled: Boolean = true
) {
    /**
     * A missing display name falls back to org. endDate is the moment of conversion, not a
     * server value. Only GATEWAY sources get isGateway.
     */
    fun toDomainModel() = CourseModel(
        id = id,
        title = title,
        image = imageUrl,
        org = org,
        orgDisplayName = (orgDisplayName ?: org),
        pacing = Pacing.getPacing(pacing),
        source = SourceType.getByType(source),
        metrics = MetricsModel(),
        language = Language.getLanguageByCode(language),
        startDate = start?.toDate(),
        endDate = Date(),
        isGateway = SourceType.getByType(source) == SourceType.GATEWAY,
        isLearningSpaceEnabled = isLearningSpaceEnabled
    )
}
