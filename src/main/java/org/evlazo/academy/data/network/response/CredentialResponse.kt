/*
 * Holds achieved and total credential counts read from "completed" and "all", each defaulting to
 * 0, and copies them unchanged into the domain credentials model.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.courseStructure.CredentialsModel

@JsonClass(generateAdapter = true)
data class CredentialResponse(
    @Json(name = "completed")
    val achievedCount: Int = 0,
    @Json(name = "all")
    val totalCount: Int = 0
) {
    fun toDomainModel(): CredentialsModel = CredentialsModel(
        achievedCount = achievedCount,
        totalCount = totalCount
    )
}
