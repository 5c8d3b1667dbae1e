/*
 * Models a chatbot message that carries text and quick-reply options. @Json maps the snake_case
 * keys to these properties, and contentId is the only property allowed to be null.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotMessageQuickReplyResponse(
    @Json(name = "quick_replies")
    val quickReplies: List<QuickReplyResponse>,
    @Json(name = "text") val text: String
) {
    @JsonClass(generateAdapter = true)
    data class QuickReplyResponse(
        @Json(name = "content_type") val contentType: String,
        @Json(name = "payload") val payload: String,
        @Json(name = "title") val title: String,
        @Json(name = "content_id") val contentId: String?
    )
}
