/*
 * Wraps the block data found under the required top-level data key.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressDueDateResponse(
        @Json(name = "data") val data: ProgressDueDateDataResponse
)
