/*
 * Converts one carousel element between JSON and ElementResponse. It maps default_action,
 * image_url, subtitle and title to Kotlin properties. fromJson reads keys in any order through an
 * option table and passes the nested default_action object to the DefaultActionResponse adapter.
 * It uses one shared String adapter for the three text fields and skips unknown keys. All four
 * properties are required, so an absent key or a JSON null for any of them throws. toJson emits
 * the four keys in the order of the option table.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse.ElementResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse.ElementResponse.DefaultActionResponse

@Suppress(
    "DEPRECATION", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "RedundantSemicolon", "LocalVariableName", "ArrayInDataClass"
)
public class ChatbotMessageCourseCarouselResponse_AttachmentResponse_PayloadResponse_ElementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ElementResponse>() {
    /**
     * Indexes 0 to 3 here drive the when branches in fromJson, so reordering these names without
     * updating those branches would assign values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default_action", "image_url",
            "subtitle", "title")
    private val defaultActionResponseAdapter: JsonAdapter<DefaultActionResponse> =
            moshi.adapter(DefaultActionResponse::class.java, emptySet(), "defaultAction")
    /**
     * This one adapter serves imageUrl, subtitle and title; the "imageUrl" label has no effect on
     * the other two fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageUrl")

    override fun toString(): String = buildString(109) {
            append("GeneratedJsonAdapter(").append("ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse.ElementResponse").append(')')
        }

  /**
   * Trace: {"title":"A","subtitle":"B","image_url":"u","default_action":{...}} matches 3, 2, 1,
   * then 0 and builds an element with all four fields set. Dropping "subtitle" would fail at
   * construction with a missing-property error.
   */
  public override fun fromJson(reader: JsonReader): ElementResponse {
    var defaultAction: DefaultActionResponse? = null
    var imageUrl: String? = null
    var subtitle: String? = null
    var title: String? = null
    reader.beginObject()
    inner@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested object is read by its own adapter, which also rejects missing type or url,
          // so a bad default_action fails the whole element.
          defaultAction = defaultActionResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultAction", "default_action", reader)
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "image_url", reader)
        }
        2 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader lined up on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws on the first missing property it checks, in the order listed.
    return ElementResponse(
        defaultAction = defaultAction ?: throw Util.missingProperty("defaultAction", "default_action", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Null is rejected; nullability has to be added by wrapping this adapter.
   */
  public override fun toJson(writer: JsonWriter, value: ElementResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_action")
    defaultActionResponseAdapter.toJson(writer, value.defaultAction)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
