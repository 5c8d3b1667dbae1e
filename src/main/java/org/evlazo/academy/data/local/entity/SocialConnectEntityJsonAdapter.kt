/*
 * Converts SocialConnectEntity to and from JSON objects with Moshi. Reading matches each of five
 * known names to an index and ignores any other names. fromJson keeps each field in a nullable
 * local and fails on an explicit JSON null or a missing required field. A bitmask records whether
 * providerName was present: if it was, the primary constructor is called directly; if not, a
 * cached reflective constructor takes the mask so the class default for providerName applies.
 * toJson writes all five fields in a fixed order.
 */
package org.evlazo.academy.data.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialConnectEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialConnectEntity>() {
  /**
   * The order of names fixes the indices returned by selectName, from 0 for connected to 4 for
   * displayName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connected", "providerAlias",
      "social", "providerName", "displayName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "connected")

  /**
   * One String adapter serves all three string fields; the last argument only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "providerAlias")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SocialConnectEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SocialConnectEntity").append(')') }

  override fun fromJson(reader: JsonReader): SocialConnectEntity {
    var connected: Boolean? = null
    var providerAlias: String? = null
    var social: Boolean? = null
    var providerName: String? = null
    var displayName: String? = null
    // Starts with every bit set. Bit 3 stands for providerName, and a set bit tells the
    // mask-taking constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected", "connected", reader)
        }
        1 -> {
          providerAlias = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("providerAlias", "providerAlias", reader)
        }
        2 -> social = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("social", "social", reader)
        3 -> {
          providerName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("providerName", "providerName", reader)
          // Clear the bit for providerName (index 3) so its default is not applied
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 3 is ever cleared, so the mask equals 0xfffffff7 exactly when providerName was
    // read: -1 with bit 3 cleared gives -9.
    if (mask0 == 0xfffffff7.toInt()) {
      return SocialConnectEntity(
          connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
          providerAlias = providerAlias ?: throw Util.missingProperty("providerAlias",
              "providerAlias", reader),
          social = social ?: throw Util.missingProperty("social", "social", reader),
          providerName = providerName as String,
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
              reader)
      )
    } else {
      // The parameter types are the five fields in declaration order, plus the int mask and the
      // marker.
      val localConstructor: Constructor<SocialConnectEntity> = this.constructorRef ?:
          SocialConnectEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here providerName is null, and the set bit 3 in mask0 makes the constructor use its
      // default in place of that null.
      return localConstructor.newInstance(
          connected ?: throw Util.missingProperty("connected", "connected", reader),
          providerAlias ?: throw Util.missingProperty("providerAlias", "providerAlias", reader),
          social ?: throw Util.missingProperty("social", "social", reader),
          providerName,
          displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SocialConnectEntity?) {
    if (value_ == null) {
      // A null entity is rejected with an exception instead of being written as a JSON null.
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
