/*
 * Converts the payload of a course-carousel attachment between JSON and PayloadResponse. fromJson
 * walks the object's keys against a fixed option table and hands "elements" to a
 * List<ElementResponse> adapter and "template_type" to a String adapter, both taken from the Moshi
 * instance once at construction. Unknown keys are skipped. Both properties are required and
 * non-null, so a missing key or a JSON null throws instead of yielding a partial object. toJson
 * writes the same two keys back in fixed order.
 */
package org.evlazo.academy.presentation.cognity.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse.ElementResponse

@Suppress(
    "DEPRECATION", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "RedundantSemicolon", "LocalVariableName", "ArrayInDataClass"
)
public class ChatbotMessageCourseCarouselResponse_AttachmentResponse_PayloadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayloadResponse>() {
    /**
     * selectName returns an index into this table, and the when branches in fromJson rely on it,
     * so "elements" must stay 0 and "template_type" 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "template_type")
    /**
     * Elements are decoded by whatever adapter Moshi resolves for ElementResponse; the trailing
     * string is only a label handed to Moshi.
     */
    private val listOfElementResponseAdapter: JsonAdapter<List<ElementResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ElementResponse::class.java),
            emptySet(), "elements")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "templateType")

    override fun toString(): String = buildString(93) {
            append("GeneratedJsonAdapter(").append("ChatbotMessageCourseCarouselResponse.AttachmentResponse.PayloadResponse").append(')')
        }

  /**
   * A repeated key overwrites the earlier value, so the last one wins. For example,
   * {"template_type":"generic","elements":[],"x":1} hits index 1, then 0, then -1, and returns
   * PayloadResponse(elements = [], templateType = "generic").
   */
  public override fun fromJson(reader: JsonReader): PayloadResponse {
    var elements: List<ElementResponse>? = null
    var templateType: String? = null
    reader.beginObject()
    inner@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, naming both the Kotlin property and the JSON key.
          elements = listOfElementResponseAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("elements", "elements", reader)
        }
        1 -> {
          templateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateType",
              "template_type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, or the next selectName would read that
          // value as a key.
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object is read, so a missing key is
    // reported whatever order the keys arrived in.
    reader.endObject()
    return PayloadResponse(
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        templateType = templateType ?: throw Util.missingProperty("templateType", "template_type",
            reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: PayloadResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("elements")
    listOfElementResponseAdapter.toJson(writer, value.elements)
    writer.name("template_type")
    stringAdapter.toJson(writer, value.templateType)
    writer.endObject()
  }
}
