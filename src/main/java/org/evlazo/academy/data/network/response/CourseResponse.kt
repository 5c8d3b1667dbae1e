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
 * The defaults for language (""), is_learning_space_enabled (true) and source ("edX") apply only
 * when that key is missing from the JSON. Any other key without a default must be present.
 */
@JsonClass(generateAdapter = true)
data class CourseResponse(
    @Json(name = "id") val courseId: String,
    @Json(name = "title") val courseTitle: String,
    @Json(name = "image_url") val courseImage: String?,
    @Json(name = "org") val org: String,
    @Json(name = "org_display_name") val orgDisplayName: String?,
    @Json(name = "pacing") val pacing: String,
    @Json(name = "language") val language: String = "",
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "end_date") val endDate: String?,
    @Json(name = "user_added") val userAdded: Boolean?,
    @Json(name = "is_learning_space_enabled") val isLearningSpaceEnabled: Boolean = true,
    @Json(name = "source") val source: String = "edX",
    @Json(name = "metrics") val metrics: MetricsResponse?
) {
    /**
     * A null image becomes an empty string. A null org_display_name falls back to org, and null
     * metrics become a default MetricsModel.
     */
    fun toDomainModel(): CourseModel {
        // A null start_date or end_date becomes Date(), the time at which this mapping runs.
        // isGateway is true only when SourceType.getByType(source) is SourceType.GATEWAY, and
        // userAdded passes through even when it is null.
        return CourseModel(
            id = courseId,
            title = courseTitle,
            image = courseImage ?: "",
            org = org,
            orgDisplayName = orgDisplayName ?: org,
            pacing = Pacing.getPacing(pacing),
            language = Language.getLanguageByCode(language),
            isGateway = SourceType.getByType(source) == SourceType.GATEWAY,
            startDate = startDate?.toDate() ?: Date(),
            endDate = endDate?.toDate() ?: Date(),
            metrics = metrics?.toDomainModel() ?: MetricsModel(),
            userAdded = userAdded,
            isLearningSpaceEnabled = isLearningSpaceEnabled
        )
    }
}
