/*
 * Holds one learning space parsed from JSON and maps it to the domain model; only logo must be
 * present and non-null.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.DiscoverLearningSpaceItemModel

@JsonClass(generateAdapter = true)
data class DiscoverLearningSpaceResponse (

        @Json(name = "name")
        val name: String?,
        @Json(name = "org_short_name")
        val orgShortName: String?,
        @Json(name = "logo")
        val logo: String
)
{
    /**
     * Null names become empty strings before mapping.
     */
    fun toDomainModel(): DiscoverLearningSpaceItemModel{
        return DiscoverLearningSpaceItemModel(name ?: "",orgShortName ?: "", logo)
    }
}
