/*
 * Holds three required strings, none with a default, mapped to JSON keys course_id, response_id
 * and body.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseCommentBody(
        @Json(name = "course_id") val courseId: String,
        @Json(name = "response_id") val responseId: String,
        @Json(name = "body") val body: String

)
