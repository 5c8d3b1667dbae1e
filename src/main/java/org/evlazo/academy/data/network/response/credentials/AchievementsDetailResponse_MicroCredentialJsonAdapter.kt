/*
 * Reads and writes one element of the module_level_credentials array as
 * AchievementsDetailResponse.MicroCredential through Moshi's streaming API. fromJson collects the
 * four keys into nullable locals and skips unknown ones. It requires id, credential_title and key,
 * while created_at may be absent or null. toJson writes the four keys back under the same names
 * and in the same order.
 */
package org.evlazo.academy.data.network.response.credentials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AchievementsDetailResponse_MicroCredentialJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementsDetailResponse.MicroCredential>() {

  /**
   * Indices 0 to 3 of these names line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("id", "credential_title", "created_at", "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "credentialTitle")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "createdAt")

  /**
   * The capacity 64 matches the result: 21 prefix characters, 42 for the qualified name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(").append("AchievementsDetailResponse.MicroCredential")
    .append(')') }

  override fun fromJson(reader: JsonReader): AchievementsDetailResponse.MicroCredential {
    var id: Int? = null
    var credentialTitle: String? = null
    var createdAt: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails immediately with unexpectedNull instead of waiting for the
        // missing-property check after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> credentialTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("credentialTitle", "credential_title", reader)
        // No null check here, so createdAt stays null when the key is absent or holds null.
        2 -> createdAt = nullableStringAdapter.fromJson(reader)
        3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"key":"k"} fails here with missingProperty for credentialTitle, because
    // credential_title never set its local.
    return AchievementsDetailResponse.MicroCredential(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        credentialTitle = credentialTitle ?: throw Util.missingProperty("credentialTitle",
        "credential_title", reader),
        createdAt = createdAt,
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AchievementsDetailResponse.MicroCredential?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("credential_title")
    stringAdapter.toJson(writer, value.credentialTitle)
    writer.name("created_at")
    // With null createdAt, the writer's serializeNulls setting decides whether the key is emitted.
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }
}
