/*
 * Converts between ProfilePictureResponse and a JSON object holding one string field,
 * profile_image_url, using Moshi's reader and writer. fromJson matches each name against a fixed
 * options table and stores the value in a nullable local. It then requires that value before
 * building the object, and toJson writes the same key back.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfilePictureResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfilePictureResponse>() {
  /**
   * selectName returns index 0 from this table for profile_image_url and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileImageUrl")

  /**
   * The capacity 44 is the exact length of the result: 21 characters for the prefix, 22 for
   * ProfilePictureResponse and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProfilePictureResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProfilePictureResponse {
    var profileImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            profileImageUrl = this.stringAdapter.fromJson(reader)
            // A JSON null for the key fails at once instead of being treated as an absent key.
            if (profileImageUrl == null) {
                throw Util.unexpectedNull("profileImageUrl", "profile_image_url", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipName alone would leave the value unread, so the value has to be skipped as well
            // before the next hasNext call.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, the last value wins; if it never appears, missingProperty
    // is thrown here.
    return ProfilePictureResponse(
        profileImageUrl = profileImageUrl ?: throw Util.missingProperty("profileImageUrl",
            "profile_image_url", reader)
    )
    }

  public override fun toJson(writer: JsonWriter, value_: ProfilePictureResponse?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_image_url")
    this.stringAdapter.toJson(writer, value_.profileImageUrl)
    writer.endObject()
  }
}
