/*
 * Converts MyCredentialsResponse objects to and from JSON through Moshi, mapping snake_case keys
 * such as download_url and share_url onto the Kotlin properties. fromJson streams a single object,
 * matches each key by its index in options and hands the value to an adapter taken from the Moshi
 * instance, then builds the response only after the object closes. The course value goes through
 * the CourseResponse adapter, which in turn delegates content_type, so reading descends through
 * three adapters.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyCredentialsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyCredentialsResponse>() {
  /**
   * The key order fixes the indices selectName returns: course is 0 and uuid is 5, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course", "created",
      "download_url", "share_url", "status", "uuid")

  private val courseResponseAdapter: JsonAdapter<MyCredentialsResponse.CourseResponse> =
      moshi.adapter(MyCredentialsResponse.CourseResponse::class.java, emptySet(), "course")

  /**
   * This one String adapter serves created, status and uuid; the "created" argument only labels
   * it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "created")

  /**
   * Used only for download_url and share_url, the two fields allowed to be JSON null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "downloadUrl")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("MyCredentialsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MyCredentialsResponse {
    // Every field starts null so an absent key can be detected after the loop; for example, an
    // object without uuid throws missingProperty for uuid.
    var course: MyCredentialsResponse.CourseResponse? = null
    var created: String? = null
    var downloadUrl: String? = null
    var shareUrl: String? = null
    var status: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> course = courseResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("course", "course", reader)
        1 -> created = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("created", "created", reader)
        // An explicit null is accepted here and simply leaves the field null.
        2 -> downloadUrl = nullableStringAdapter.fromJson(reader)
        3 -> shareUrl = nullableStringAdapter.fromJson(reader)
        4 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        5 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so a JSON null fails earlier with
    // unexpectedNull while an absent key fails here with missingProperty.
    return MyCredentialsResponse(
        course = course ?: throw Util.missingProperty("course", "course", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        downloadUrl = downloadUrl,
        shareUrl = shareUrl,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
    )
  }

  /**
   * Writes all six keys in a fixed order whatever order they were read in; a null value throws
   * instead of writing null unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: MyCredentialsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course")
    courseResponseAdapter.toJson(writer, value.course)
    writer.name("created")
    stringAdapter.toJson(writer, value.created)
    writer.name("download_url")
    nullableStringAdapter.toJson(writer, value.downloadUrl)
    writer.name("share_url")
    nullableStringAdapter.toJson(writer, value.shareUrl)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }
}
