/*
 * Converts SocialConnectResponse to and from JSON with Moshi. fromJson matches each key against a
 * name table and decodes values with one shared boolean adapter and one shared string adapter. It
 * also records in a bit mask whether providerName appeared. If providerName appeared, the class is
 * built directly. Otherwise the Kotlin synthetic defaults constructor is found by reflection,
 * cached, and given the mask so that providerName takes its declared default.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialConnectResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocialConnectResponse>() {
  /**
   * Order matters: selectName returns the position in this list, so indices 0 to 4 in fromJson map
   * to connected, providerAlias, social, providerName and displayName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connected", "providerAlias",
      "social", "providerName", "displayName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "connected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "providerAlias")

  /**
   * Filled on the first decode that lacks providerName and reused afterwards; volatile so a
   * constructor stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<SocialConnectResponse>? = null

  /**
   * 43 is the exact length of the result: 21 characters of prefix, 21 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SocialConnectResponse").append(')') }

  override fun fromJson(reader: JsonReader): SocialConnectResponse {
    var connected: Boolean? = null
    var social: Boolean? = null
    var providerAlias: String? = null
    var providerName: String? = null
    var displayName: String? = null
    // All bits start set, one per constructor parameter by position; only bit 3, providerName, is
    // ever cleared, and only when its value is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here, separately from the missing-key checks after
          // the loop.
          connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected",
              "connected", reader)
        }
        1 -> {
          providerAlias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerAlias",
              "providerAlias", reader)
        }
        2 -> {
          social = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("social", "social",
              reader)
        }
        3 -> {
          providerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerName",
              "providerName", reader)
          // Clear the bit of providerName, which has a default value.
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
      }
    }
    reader.endObject()
    // Example: with all five keys present, mask is -1 with 0x8 cleared, which equals 0xfffffff7
    // and takes this branch; with providerName absent, mask stays -1 and the reflective branch
    // runs.
    return if (mask == 0xfffffff7.toInt()) {
      // All parameters with reflection defaults are present.
      @Suppress("UNCHECKED_CAST")
      SocialConnectResponse(
        connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
        providerAlias = providerAlias ?: throw Util.missingProperty("providerAlias",
            "providerAlias", reader),
        social = social ?: throw Util.missingProperty("social", "social", reader),
        providerName = providerName as String,
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SocialConnectResponse> = this.constructorRef ?:
          SocialConnectResponse::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
          String::class.java, java.lang.Boolean.TYPE, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // providerName is passed as null here; bit 3, still set in mask, tells the synthetic
      // constructor to use its default, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
        connected ?: throw Util.missingProperty("connected", "connected", reader),
        providerAlias ?: throw Util.missingProperty("providerAlias", "providerAlias", reader),
        social ?: throw Util.missingProperty("social", "social", reader),
        providerName,
        displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
        mask,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all five fields every time, in the same order as the name table; a null value throws
   * instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SocialConnectResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connected")
    booleanAdapter.toJson(writer, value_.connected)
    writer.name("providerAlias")
    stringAdapter.toJson(writer, value_.providerAlias)
    writer.name("social")
    booleanAdapter.toJson(writer, value_.social)
    writer.name("providerName")
    stringAdapter.toJson(writer, value_.providerName)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
