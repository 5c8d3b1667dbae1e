/*
 * Converts TeamCreateTeamBody to and from a JSON object through Moshi's streaming reader and
 * writer. fromJson puts each known key into a nullable local and skips unknown keys. It builds the
 * body only after the object is closed, so a missing key is reported once the whole object has
 * been read. toJson writes all three keys in a fixed order, and one shared String adapter serves
 * every field.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamCreateTeamBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamCreateTeamBody>() {

  /**
   * Each position is the index that selectName returns: 0 for name, 1 for description and 2 for
   * language.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "description", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * A capacity of 40 is the exact length: 21 characters for the prefix, 18 for the type name and 1
   * for the bracket.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TeamCreateTeamBody").append(')') }

  override fun fromJson(reader: JsonReader): TeamCreateTeamBody {
    reader.beginObject()
    var name: String? = null
    var description: String? = null
    var language: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null fails here at once, and a repeated key overwrites the value read earlier.
          name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        1 -> {
          description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "description", "description", reader)
        }
        2 -> {
          language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TeamCreateTeamBody(name ?: throw Util.missingProperty("name", "name", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        language ?: throw Util.missingProperty("language", "language", reader))
  }

  override fun toJson(writer: JsonWriter, value_: TeamCreateTeamBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("language")
    this.stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
