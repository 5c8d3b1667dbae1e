/*
 * Holds a course id, post id and body text, mapped by Moshi to snake_case JSON keys.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseResponseBody(
		@Json(name = "course_id")
		val courseId: String,

		@Json(name = "post_id")
		val postId: String,

		@Json(name = "body")
		val body: String
)
