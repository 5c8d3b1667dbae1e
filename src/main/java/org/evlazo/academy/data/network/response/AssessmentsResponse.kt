/*
 * Holds assessment totals from a network response, each defaulting to 0 when absent, and maps them
 * to AssessmentsModel.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.AssessmentsModel

@JsonClass(generateAdapter = true)
data class AssessmentsResponse(
    @Json(name = "all")
    val all: Int = 0,
    @Json(name = "completed")
    val completed: Int = 0,
) {
    fun toDomainModel() = AssessmentsModel(all, completed)
}
