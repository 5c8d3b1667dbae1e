/*
 * Holds four required strings and a required flag, mapped to JSON keys course_id, topic_id, title,
 * body and anonymous.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursePostBody(
        @Json(name = "course_id") val courseId: String,
        @Json(name = "topic_id") val topicId: String,
        @Json(name = "title") val title: String,
        @Json(name = "body") val body: String,
        @Json(name = "anonymous") val anonymous: Boolean
)
