/*
 * Describes a chatbot message whose quick replies carry a url where the other response type has a
 * payload, with each JSON key set by @Json.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChatbotMessageQuickReplyUrlResponse(
  @Json(name = "quick_replies")
  public val quickReplies: List<QuickReplyResponse>,
  @Json(name = "text")
  public val text: String,
) {
  /**
   * contentId is the only nullable property, and every other property must be present and
   * non-null.
   */
  @JsonClass(generateAdapter = true)
  public data class QuickReplyResponse(
    @Json(name = "content_type")
    public val contentType: String,
    @Json(name = "url")
    public val url: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "content_id")
    public val contentId: String?,
  )
}
