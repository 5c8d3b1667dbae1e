/*
 * Holds one dated course entry read from JSON, each property bound to its snake_case key.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * date, dateType, learnerHasAccess and title are non-null, so JSON missing any of them, or holding
 * null there, fails to parse; every other field may be absent and then stays null.
 */
@JsonClass(generateAdapter = true)
data class CourseDateBlockResponse(
    @Json(name = "assignment_type") val assignmentType: String?,
    @Json(name = "complete") val complete: Boolean?,
    @Json(name = "date") val date: String,
    @Json(name = "date_type") val dateType: String,
    @Json(name = "description") val description: String?,
    @Json(name = "learner_has_access") val learnerHasAccess: Boolean,
    @Json(name = "link") val link: String?,
    @Json(name = "link_text") val linkText: String?,
    @Json(name = "title") val title: String,
    @Json(name = "extra_info") val extraInfo: String?,
    @Json(name = "first_component_block_id") val firstComponentBlockId: String?

)
