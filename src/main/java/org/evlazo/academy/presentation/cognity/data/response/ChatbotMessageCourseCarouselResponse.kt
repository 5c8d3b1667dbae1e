/*
 * Describes a course carousel message as nested Moshi models. One attachment holds a payload, and
 * the payload's elements list carries cards, each with an image URL, a title, a subtitle and a
 * default action pointing at a URL. Every property is non-null, so a JSON object that lacks any of
 * these keys fails to parse instead of getting default values.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatbotMessageCourseCarouselResponse(
    @Json(name = "attachment") val attachment: AttachmentResponse
) {
    @JsonClass(generateAdapter = true)
    data class AttachmentResponse(
        @Json(name = "payload") val payload: PayloadResponse,
        @Json(name = "type") val type: String
    ) {
        /**
         * An empty elements array parses into an empty list, since nothing here requires at least
         * one card.
         */
        @JsonClass(generateAdapter = true)
        data class PayloadResponse(
            @Json(name = "elements") val elements: List<ElementResponse>,
            @Json(name = "template_type") val templateType: String
        ) {
            @JsonClass(generateAdapter = true)
            data class ElementResponse(
                @Json(name = "default_action") val defaultAction: DefaultActionResponse,
                @Json(name = "image_url") val imageUrl: String,
                @Json(name = "subtitle") val subtitle: String,
                @Json(name = "title") val title: String
            ) {
                @JsonClass(generateAdapter = true)
                data class DefaultActionResponse(
                    @Json(name = "type") val type: String,
                    @Json(name = "url") val url: String
                )
            }
        }
    }
}
