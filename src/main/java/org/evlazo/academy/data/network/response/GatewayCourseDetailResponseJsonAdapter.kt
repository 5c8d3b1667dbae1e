/*
 * Converts course detail JSON to GatewayCourseDetailResponse and back, using Moshi's streaming
 * JsonReader and JsonWriter. fromJson matches each key against a fixed table of sixteen names and
 * holds every value in a local variable. It builds the object only after the whole JSON object has
 * been read, so required fields are checked once at the end. toJson writes the same sixteen keys
 * that fromJson recognises. The nested partner object goes to whatever adapter Moshi supplies for
 * GatewayPartnerData.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for the GatewayCourseDetailResponse class.
 */
class GatewayCourseDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GatewayCourseDetailResponse>() {
  /**
   * selectName returns a key's position in this list, so each name's index must match its branch
   * in fromJson: course_id is 0 and partner is 15. Inserting or reordering a name without
   * renumbering the branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course_id", "name",
      "short_description", "about", "course_url", "course_image_url", "language",
      "pacing", "start", "end", "enrollment_starts_at", "enrollment_ends_at",
      "timezone", "created_at", "updated_at", "partner")

  /**
   * One String adapter serves every required string field, not just courseId. It yields null for a
   * JSON null, and fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "courseId")

  /**
   * Shared by all eight optional string fields, where a JSON null simply becomes a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Resolved through Moshi when the adapter is built, so the partner object is read and written by
   * whatever adapter Moshi holds for GatewayPartnerData.
   */
  private val gatewayPartnerDataAdapter: JsonAdapter<GatewayCourseDetailResponse.GatewayPartnerData>
      = moshi.adapter(GatewayCourseDetailResponse.GatewayPartnerData::class.java, emptySet(),
      "partnerData")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("GatewayCourseDetailResponse").append(')') }

  /**
   * Every local starts as null so an absent key can be told apart once the loop ends. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): GatewayCourseDetailResponse {
    var courseId: String? = null
    var title: String? = null
    var description: String? = null
    var about: String? = null
    var courseUrl: String? = null
    var imageUrl: String? = null
    var language: String? = null
    var pacing: String? = null
    var startsAt: String? = null
    var endsAt: String? = null
    var enrollmentStartsAt: String? = null
    var enrollmentEndsAt: String? = null
    var timezone: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var partnerData: GatewayCourseDetailResponse.GatewayPartnerData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A required key present with a JSON null fails at once through unexpectedNull. A key that
      // never appears is caught only after endObject.
      when (reader.selectName(options)) {
        0 -> {
          // courseId
          courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
          "course_id", reader)
        }
        1 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name",
          reader)
        }
        // Optional fields treat a JSON null and an absent key alike; both leave the value null.
        2 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // about
          about = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about",
          reader)
        }
        4 -> {
          // courseUrl
          courseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseUrl",
          "course_url", reader)
        }
        5 -> {
          // imageUrl
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
          "course_image_url", reader)
        }
        6 -> {
          // language
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
          "language", reader)
        }
        7 -> {
          // pacing
          pacing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pacing",
          "pacing", reader)
        }
        8 -> {
          // startsAt
          startsAt = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          // endsAt
          endsAt = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          // enrollmentStartsAt
          enrollmentStartsAt = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          // enrollmentEndsAt
          enrollmentEndsAt = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          // timezone
          timezone = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          // createdAt
          createdAt = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          // updatedAt
          updatedAt = nullableStringAdapter.fromJson(reader)
        }
        // A JSON null for partner is rejected just like a null required string.
        15 -> {
          // partnerData
          partnerData = gatewayPartnerDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerData", "partner", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unknown key together with its whole value, even a nested object or array, so
          // extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Any required field still null here never appeared in the JSON. For example, a body with
    // every key except pacing is read in full, and then missingProperty reports pacing; an absent
    // start or timezone stays null without error.
    return GatewayCourseDetailResponse(
      courseId = courseId ?: throw Util.missingProperty("courseId", "course_id", reader),
      title = title ?: throw Util.missingProperty("title", "name", reader),
      description = description,
      about = about ?: throw Util.missingProperty("about", "about", reader),
      courseUrl = courseUrl ?: throw Util.missingProperty("courseUrl", "course_url", reader),
      imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "course_image_url", reader),
      language = language ?: throw Util.missingProperty("language", "language", reader),
      pacing = pacing ?: throw Util.missingProperty("pacing", "pacing", reader),
      startsAt = startsAt,
      endsAt = endsAt,
      enrollmentStartsAt = enrollmentStartsAt,
      enrollmentEndsAt = enrollmentEndsAt,
      timezone = timezone,
      createdAt = createdAt,
      updatedAt = updatedAt,
      partnerData = partnerData ?: throw Util.missingProperty("partnerData", "partner", reader)
    )
  }

  /**
   * Writes all sixteen keys in a fixed order, whatever order they arrived in.
   */
  override fun toJson(writer: JsonWriter,
      value: GatewayCourseDetailResponse?) {
    // A null value is refused rather than written; callers that may pass null need the nullSafe
    // wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_id")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("name")
    stringAdapter.toJson(writer, value.title)
    writer.name("short_description")
    // For a null optional field, JsonWriter drops both the name and the value unless
    // serializeNulls is enabled on the writer.
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("about")
    stringAdapter.toJson(writer, value.about)
    writer.name("course_url")
    stringAdapter.toJson(writer, value.courseUrl)
    writer.name("course_image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("pacing")
    stringAdapter.toJson(writer, value.pacing)
    writer.name("start")
    nullableStringAdapter.toJson(writer, value.startsAt)
    writer.name("end")
    nullableStringAdapter.toJson(writer, value.endsAt)
    writer.name("enrollment_starts_at")
    nullableStringAdapter.toJson(writer, value.enrollmentStartsAt)
    writer.name("enrollment_ends_at")
    nullableStringAdapter.toJson(writer, value.enrollmentEndsAt)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value.timezone)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("partner")
    gatewayPartnerDataAdapter.toJson(writer, value.partnerData)
    writer.endObject()
  }
}
