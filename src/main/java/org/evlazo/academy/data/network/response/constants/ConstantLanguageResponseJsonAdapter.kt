/*
 * Converts ConstantLanguageResponse to and from a JSON object with string keys "code" and
 * "language". fromJson records in a bit mask which keys were read. It then calls the constructor
 * directly when both keys arrived, or Kotlin's defaults constructor so absent fields take their
 * declared defaults. A JSON null for either key throws instead of defaulting, and toJson writes
 * both keys.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ConstantLanguageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConstantLanguageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<ConstantLanguageResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ConstantLanguageResponse)"

  override fun fromJson(reader: JsonReader): ConstantLanguageResponse {
    var code: String? = null
    var language: String? = null
    // mask0 starts with every bit set; bit 0 is cleared when code is read and bit 1 when language
    // is read, and a bit still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                 reader)
             mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
             language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                 "language", reader)
             mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; with only "code"
    // read, mask0 is 0xfffffffe, so language gets its default empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          ConstantLanguageResponse(
              code = code!!,
              language = language!!
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          val localConstructor: Constructor<ConstantLanguageResponse> = this.constructorRef ?:
              ConstantLanguageResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
          localConstructor.newInstance(
              code,
              language,
              mask0,
              null
          )
        }
  }

  override fun toJson(writer: JsonWriter, value_: ConstantLanguageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
