/*
 * A Moshi-mapped chatbot reply whose single required field comes from the JSON key "text".
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotMessageResponse(
    @Json(name = "text") val text: String
)
