/*
 * Request body for the onboarding goals, whose two JSON fields are both required strings.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingGoalsBody(
	@Json(name = "interests")
	val interests: String,
	@Json(name = "stage")
	val stage: String
)
