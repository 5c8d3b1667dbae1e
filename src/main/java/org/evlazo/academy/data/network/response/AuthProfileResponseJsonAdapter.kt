/*
 * Converts AuthProfileResponse to and from a JSON object with five keys. fromJson matches each key
 * by its index in options, collects values into nullable locals and skips unknown keys. Only after
 * the object closes does it check that the three required fields were seen. toJson always writes
 * all five keys in a fixed order, passing nulls to the nullable adapter.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthProfileResponse>() {
  /**
   * The order here fixes the indexes that selectName returns, and the when branches in fromJson
   * depend on those indexes.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("interests", "is_enrolled", "name", "profile_image_url",
      "is_award_name_verified")

  /**
   * Shared by interests and profileImageUrl; it passes JSON null through as a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "interests")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isEnrolled")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(AuthProfileResponse)"

  override fun fromJson(reader: JsonReader): AuthProfileResponse {
    // A null local here means the key has not been seen yet, so a missing required key is reported
    // after the loop and not during it.
    var interests: String? = null
    var isEnrolled: Boolean? = null
    var name: String? = null
    var profileImageUrl: String? = null
    var isAwardNameConfirmation: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> interests = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required key fails immediately as an unexpected null, which is a
        // separate error from the missing-key error raised below.
        1 -> isEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnrolled",
            "is_enrolled", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
        4 -> isAwardNameConfirmation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAwardNameConfirmation", "is_award_name_verified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values absent from the JSON throw a missing property error, while absent nullable
    // values stay null.
    return AuthProfileResponse(
        interests = interests,
        isEnrolled = isEnrolled ?: throw Util.missingProperty("isEnrolled", "is_enrolled", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        profileImageUrl = profileImageUrl,
        isAwardNameConfirmation = isAwardNameConfirmation ?: throw Util.missingProperty("isAwardNameConfirmation", "is_award_name_verified", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interests")
    nullableStringAdapter.toJson(writer, value_.interests)
    writer.name("is_enrolled")
    booleanAdapter.toJson(writer, value_.isEnrolled)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("profile_image_url")
    nullableStringAdapter.toJson(writer, value_.profileImageUrl)
    writer.name("is_award_name_verified")
    booleanAdapter.toJson(writer, value_.isAwardNameConfirmation)
    writer.endObject()
  }
}
