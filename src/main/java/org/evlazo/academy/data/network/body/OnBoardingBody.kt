/*
 * Request body for the onboarding answers, mapped by Moshi to snake_case JSON keys, with every
 * field nullable so any answer may be left out.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingBody(
	@Json(name = "country")
	val country: Int?,
	@Json(name = "role")
	val role: Int?,
	@Json(name = "udf_role")
	val roleUdf: String?,
	@Json(name = "interests")
	val interests: String?,
	@Json(name = "role_tenure")
	val roleTenure: Int?
)
