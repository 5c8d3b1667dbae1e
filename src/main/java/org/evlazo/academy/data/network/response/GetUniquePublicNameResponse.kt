/*
 * Carries the reply to a public-name check, read by Moshi from the keys exists and public_name.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.professional_info.UniquePublicNameModel

@JsonClass(generateAdapter = true)
data class GetUniquePublicNameResponse(
	@Json(name = "exists") val exists: Boolean,
	@Json(name = "public_name") val publicName: String
) {
	/**
	 * Copies both fields unchanged into the domain model.
	 */
	fun toDomainModel() = UniquePublicNameModel(
		exists = exists,
		publicName = publicName
	)
}
