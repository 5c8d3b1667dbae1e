/*
 * Holds one decoded progress-dates payload: a banner object, a list of date blocks, two required
 * flags and a timezone that alone may be null, mapped to snake_case JSON keys by the @Json names.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressDatesResponse(
    @Json(name = "dates_banner_info")
    val datesBannerInfo: DatesBannerInfoResponse,
    @Json(name = "course_date_blocks")
    val courseDateBlocks: List<CourseDateBlockResponse>,
    @Json(name = "has_ended")
    val hasEnded: Boolean,
    @Json(name = "learner_is_full_access")
    val learnerIsFullAccess: Boolean,
    @Json(name = "user_timezone")
    val userTimezone: String?,
)
