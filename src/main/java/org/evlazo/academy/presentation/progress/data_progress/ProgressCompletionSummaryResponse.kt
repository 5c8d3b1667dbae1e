/*
 * Carries three progress counts read from snake_case JSON keys; the fields are non-null, so a
 * parsed object needs all three.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressCompletionSummaryResponse(
    @Json(name = "complete_count")
    val completeCount: Int,
    @Json(name = "incomplete_count")
    val incompleteCount: Int,
    @Json(name = "locked_count")
    val lockedCount: Int
)
