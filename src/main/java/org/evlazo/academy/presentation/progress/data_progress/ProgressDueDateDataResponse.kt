/*
 * Holds the list of blocks read from the required blocks array.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressDueDateDataResponse(
        @Json(name = "blocks") val blocks: List<ProgressDueDateBlockResponse>
)
