/*
 * Reads and writes ConstantEntity as a JSON object with keys id, title and isValid. It uses one
 * String adapter for id and title and a primitive Boolean adapter for isValid, all obtained from
 * the supplied Moshi. fromJson gathers values into nullable locals and constructs the entity only
 * after endObject. Each key must appear with a non-null value, and unknown keys are skipped.
 */
package org.evlazo.academy.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConstantEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConstantEntity>() {
  /**
   * Indices 0, 1 and 2 of these names select the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "isValid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  /**
   * Capacity 36 equals the length of "GeneratedJsonAdapter(ConstantEntity)": 21 + 14 + 1
   * characters.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConstantEntity").append(')') }

  public override fun fromJson(reader: JsonReader): ConstantEntity {
    var id: String? = null
    var title: String? = null
    var isValid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws immediately via unexpectedNull, while a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
            "isValid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key, such as an object with only id and title, throws JsonDataException for
    // isValid here.
    return ConstantEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader)
    )
  }

  /**
   * Keys are always written in the order id, title, isValid, whatever order they had when read.
   */
  public override fun toJson(writer: JsonWriter, value_: ConstantEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("isValid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.endObject()
  }
}
