/*
 * Holds the duration, optional end time and state label of a timed assessment as parsed from JSON,
 * and maps these values into the domain model.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.TimedAssessmentDetailModel
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.util.extensions.toDate

/**
 * Data class for Timed Assessment API call.
 */
@JsonClass(generateAdapter = true)
data class TimedAssessmentDetailResponse(
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "ends_at")
    val endsAt: String?,
    @Json(name = "state")
    val state: String
) {
    /**
     * An Int times 1000L is computed as a Long, so 3600 becomes 3600000L. A null endsAt stays
     * null.
     */
    fun toDomainModel(): TimedAssessmentDetailModel =
        TimedAssessmentDetailModel(
            duration = duration * 1000L,
            endsAt = endsAt?.toDate(),
            state = TimedAssessmentState.getByLabel(state)
        )
}
