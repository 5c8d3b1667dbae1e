/*
 * Converts ConstantCountryEntity to and from a JSON object with keys id, code, name, dialingCode
 * and lang. fromJson matches each key by its index in options and hands the value to an Int or
 * String adapter from the supplied Moshi. It builds the entity only after the whole object is
 * read, so it can report which required key was absent. toJson writes the same five keys in a
 * fixed order.
 */
package org.evlazo.academy.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConstantCountryEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConstantCountryEntity>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches in
   * fromJson rely on. Reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name",
      "dialingCode", "lang")

  /**
   * Using the primitive int type means a JSON null for id is rejected rather than accepted as a
   * null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Capacity 43 is exactly the length of "GeneratedJsonAdapter(ConstantCountryEntity)": 21 + 21 +
   * 1 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConstantCountryEntity").append(')') }

  public override fun fromJson(reader: JsonReader): ConstantCountryEntity {
    var id: Int? = null
    var code: String? = null
    var name: String? = null
    var dialingCode: String? = null
    var lang: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1. A repeated key simply overwrites the earlier value, so
      // {"id":1,"id":2} produces id 2.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> dialingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialingCode",
            "dialingCode", reader)
        4 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so keys not
          // listed in options are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen stays null here and throws a JsonDataException naming it; for example, an
    // object lacking lang fails even if the other four keys are valid.
    return ConstantCountryEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        dialingCode = dialingCode ?: throw Util.missingProperty("dialingCode", "dialingCode",
            reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConstantCountryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("dialingCode")
    stringAdapter.toJson(writer, value_.dialingCode)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.endObject()
  }
}
