/*
 * Converts ConstantResponse to and from a JSON object with keys "id", "lang", "name" and "valid".
 * fromJson reads each known key with an int, string or boolean adapter, skips the rest, and tracks
 * in mask0 which defaulted fields were seen. When all three defaulted fields arrive, the plain
 * constructor is used; otherwise Kotlin's defaults constructor fills in the missing ones. A
 * missing id fails on both paths, and a JSON null for any key fails at once.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ConstantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConstantResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lang", "name", "valid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lang")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isValid")

  @Volatile
  private var constructorRef: Constructor<ConstantResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ConstantResponse)"

  override fun fromJson(reader: JsonReader): ConstantResponse {
    var id: Int? = null
    var lang: String? = null
    var name: String? = null
    var isValid: Boolean? = false
    // Bits 1, 2 and 3 are cleared when lang, name and valid are read; bit 0 is never cleared
    // because id has no default and is checked separately.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
             lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
                 reader)
             mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
             name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                 reader)
             mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
             isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
                 "valid", reader)
             mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1 to 3 cleared. Example: a body with only id and name leaves
    // mask0 at 0xfffffffb, so the reflective path runs and lang and isValid get "" and false.
    return if (mask0 == 0xfffffff1.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          ConstantResponse(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              lang = lang!!,
              name = name!!,
              isValid = isValid!!
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor: Constructor<ConstantResponse> = this.constructorRef ?:
              ConstantResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
          // The mask goes in as the extra int argument, and null fills the marker parameter; any
          // field whose bit is still set is replaced by its default, so a null lang or name passed
          // here is not kept.
          localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              lang,
              name,
              isValid,
              mask0,
              null
          )
        }
  }

  override fun toJson(writer: JsonWriter, value_: ConstantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.endObject()
  }
}
