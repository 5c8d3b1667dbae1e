/*
 * Holds one assignment policy entry: seven properties, each mapped by @Json to a snake_case key
 * and all non-null, so its adapter requires every key to be present and not null.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressAssignmentPolicyResponse(
    @Json(name="num_droppable")
    val numDroppable: Int,
    @Json(name="num_total")
    val numTotal: Double,
    @Json(name="short_label")
    val shortLabel: String,
    @Json(name="type")
    val type: String,
    @Json(name="weight")
    val weight: Double,
    @Json(name="average_grade")
    val averageGrade: Double,
    @Json(name="weighted_grade")
    val weightedGrade: Double
)
