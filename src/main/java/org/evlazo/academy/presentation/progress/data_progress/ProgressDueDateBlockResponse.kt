/*
 * Describes one due-date block. The id, type, display name and completion flag are required, while
 * description, due, weight and prerequisite may be null. The due value stays an unparsed string.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressDueDateBlockResponse(
    @Json(name = "description")
    val description: String?,
    @Json(name = "complete")
    val complete: Boolean,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "due")
    val due: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "weight")
    val weight:Double?,
    @Json(name = "prerequisite")
    val prerequisite:String?,
)
