/*
 * Converts CourseOverviewResponse to and from JSON with Moshi's streaming reader and writer. The
 * element adapters are resolved once from the Moshi instance at construction and reused on every
 * call. fromJson reads keys in any order into nullable locals and builds the object only after the
 * whole JSON object is read. toJson writes all eight keys in a fixed order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseOverviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseOverviewResponse>() {
  /**
   * The position of each name is the index that selectName returns, from 0 for info to 7 for tags,
   * so changing this order means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("info", "about",
      "short_description", "prerequisite", "audience", "assessment_and_awards",
      "other_info", "tags")

  /**
   * The final argument is the property name that Moshi puts in error messages for this adapter.
   */
  private val listOfInfoAdapter: JsonAdapter<List<CourseOverviewResponse.Info>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseOverviewResponse.Info::class.java),
      emptySet(), "info")

  private val listOfAboutAdapter: JsonAdapter<List<CourseOverviewResponse.About>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseOverviewResponse.About::class.java),
      emptySet(), "about")

  /**
   * One String adapter is shared by all five text fields, because they have the same type and no
   * qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shortDescription")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * The capacity of 44 is exactly the length of "GeneratedJsonAdapter(CourseOverviewResponse)".
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CourseOverviewResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CourseOverviewResponse {
    // Each local starts as null so that a key missing from the JSON can be detected after the
    // loop.
    var info: List<CourseOverviewResponse.Info>? = null
    var about: List<CourseOverviewResponse.About>? = null
    var shortDescription: String? = null
    var prerequisite: String? = null
    var audience: String? = null
    var assessmentAndAwards: String? = null
    var otherInfo: String? = null
    var tags: List<String>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once, and the error names both the
        // Kotlin name and the JSON name.
        0 -> info = listOfInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
            reader)
        1 -> about = listOfAboutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
            reader)
        2 -> shortDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortDescription", "short_description", reader)
        3 -> prerequisite = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prerequisite", "prerequisite", reader)
        4 -> audience = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audience", "audience", reader)
        5 -> assessmentAndAwards = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assessmentAndAwards", "assessment_and_awards", reader)
        6 -> otherInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherInfo", "other_info", reader)
        // Tags accepts an explicit null, and an absent key also leaves it null.
        7 -> tags = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including any nested object or array, keeps the reader
          // positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required key that is absent throws missingProperty, so JSON without "audience" fails
    // even if every other key is present.
    return CourseOverviewResponse(
        info = info ?: throw Util.missingProperty("info", "info", reader),
        about = about ?: throw Util.missingProperty("about", "about", reader),
        shortDescription = shortDescription ?: throw Util.missingProperty("shortDescription", "short_description", reader),
        prerequisite = prerequisite ?: throw Util.missingProperty("prerequisite", "prerequisite", reader),
        audience = audience ?: throw Util.missingProperty("audience", "audience", reader),
        assessmentAndAwards = assessmentAndAwards ?: throw Util.missingProperty("assessmentAndAwards", "assessment_and_awards", reader),
        otherInfo = otherInfo ?: throw Util.missingProperty("otherInfo", "other_info", reader),
        tags = tags)
  }

  override fun toJson(writer: JsonWriter, value_: CourseOverviewResponse?) {
    // A null value is rejected here; callers that need to write null should use the nullSafe()
    // wrapper of this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    listOfInfoAdapter.toJson(writer, value_.info)
    writer.name("about")
    listOfAboutAdapter.toJson(writer, value_.about)
    writer.name("short_description")
    stringAdapter.toJson(writer, value_.shortDescription)
    writer.name("prerequisite")
    stringAdapter.toJson(writer, value_.prerequisite)
    writer.name("audience")
    stringAdapter.toJson(writer, value_.audience)
    writer.name("assessment_and_awards")
    stringAdapter.toJson(writer, value_.assessmentAndAwards)
    writer.name("other_info")
    stringAdapter.toJson(writer, value_.otherInfo)
    // The tags key is always written, even when the value is null.
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
