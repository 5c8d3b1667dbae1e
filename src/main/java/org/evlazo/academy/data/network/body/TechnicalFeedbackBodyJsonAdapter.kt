/*
 * Reads and writes TechnicalFeedbackBody as a JSON object, using string, File and boolean adapters
 * taken from the Moshi instance at construction. fromJson stores each recognised key in a nullable
 * local and checks the required fields only after endObject, so an absent key is reported by name.
 * toJson writes the six keys in declaration order.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File

class TechnicalFeedbackBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TechnicalFeedbackBody>() {

  /**
   * Each position is the index that selectName returns and that the cases below match; reordering
   * this list without renumbering them would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "from_email",
      "attachment", "language", "description", "is_urgent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The File adapter comes from the Moshi instance, and its result is stored without a null check.
   */
  private val nullableFileAdapter: JsonAdapter<File?> = moshi.adapter(File::class.java, emptySet(), "attachment")
  /**
   * This adapter is requested for the primitive boolean type, so is_urgent must be a JSON true or
   * false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isUrgent")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TechnicalFeedbackBody").append(')') }

  override fun fromJson(reader: JsonReader): TechnicalFeedbackBody {
    reader.beginObject()
    var title: String? = null
    var fromEmail: String? = null
    var attachment: File? = null
    var language: String? = null
    var description: String? = null
    var isUrgent: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          fromEmail = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromEmail",
              "from_email", reader)
        }
        2 -> {
          // A null attachment and an absent one both leave the local null, and the constructor
          // accepts that.
          attachment = this.nullableFileAdapter.fromJson(reader)
        }
        3 -> {
          language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        4 -> {
          description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "description", "description", reader)
        }
        5 -> {
          // For example, {"is_urgent": null} never becomes a default false; the read fails
          // instead.
          isUrgent = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUrgent",
              "is_urgent", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing the exception
    // names the earliest of title, from_email, language, description and is_urgent.
    return TechnicalFeedbackBody(title ?: throw Util.missingProperty("title", "title", reader),
        fromEmail ?: throw Util.missingProperty("fromEmail", "from_email", reader),
        attachment, language ?: throw Util.missingProperty("language", "language", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        isUrgent ?: throw Util.missingProperty("isUrgent", "is_urgent", reader))
  }

  override fun toJson(writer: JsonWriter, value_: TechnicalFeedbackBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("from_email")
    this.stringAdapter.toJson(writer, value_.fromEmail)
    writer.name("attachment")
    this.nullableFileAdapter.toJson(writer, value_.attachment)
    writer.name("language")
    this.stringAdapter.toJson(writer, value_.language)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("is_urgent")
    this.booleanAdapter.toJson(writer, value_.isUrgent)
    writer.endObject()
  }
}
