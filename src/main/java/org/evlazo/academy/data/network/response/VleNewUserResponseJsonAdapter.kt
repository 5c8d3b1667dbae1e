package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VleNewUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VleNewUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_vle_new_user")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which can carry a null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isVleNewUser")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VleNewUserResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VleNewUserResponse {
    // Starts null and stays null if the key never appears, since there is no missing-property
    // check below.
    var isVleNewUser: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isVleNewUser = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VleNewUserResponse(
      isVleNewUser = isVleNewUser,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VleNewUserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_vle_new_user")
    nullableBooleanAdapter.toJson(writer, value_.isVleNewUser)
    writer.endObject()
  }
}
