/*
 * Reads and writes FeedbackBody as a flat JSON object of five string fields. fromJson collects
 * values into nullable locals while looping over whatever keys appear, ignores keys it does not
 * know, and checks after endObject that all five were set. toJson emits the keys in declaration
 * order through the one shared String adapter. An explicit JSON null and a missing key both throw,
 * but through different Util errors.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackBody>() {
  /**
   * Order sets the selectName indices: subject 0, from_email 1, feedback_type 2, description 3,
   * page_url 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "from_email",
      "feedback_type", "description", "page_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedbackBody").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackBody {
    reader.beginObject()
    var subject: String? = null
    var fromEmail: String? = null
    var feedbackType: String? = null
    var description: String? = null
    var pageUrl: String? = null
    while (reader.hasNext()) {
      // Keys are matched against options, so their order in the input does not matter, and
      // unmatched keys return -1.
      when (reader.selectName(options)) {
        0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader)

        // An explicit "from_email": null fails here with unexpectedNull rather than leaving the
        // local unset.
        1 -> fromEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromEmail",
            "from_email", reader)

        2 -> feedbackType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbackType",
            "feedback_type", reader)

        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        4 -> pageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageUrl",
            "page_url", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each still-null local means its key never appeared, so for example a body with no page_url
    // throws missingProperty for pageUrl.
    return FeedbackBody(
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        fromEmail = fromEmail ?: throw Util.missingProperty("fromEmail", "from_email", reader),
        feedbackType = feedbackType ?: throw Util.missingProperty("feedbackType", "feedback_type",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        pageUrl = pageUrl ?: throw Util.missingProperty("pageUrl", "page_url", reader)
    )
  }

  /**
   * Null input is rejected, and callers needing nulls must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: FeedbackBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("from_email")
    stringAdapter.toJson(writer, value_.fromEmail)
    writer.name("feedback_type")
    stringAdapter.toJson(writer, value_.feedbackType)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("page_url")
    stringAdapter.toJson(writer, value_.pageUrl)
    writer.endObject()
  }
}
