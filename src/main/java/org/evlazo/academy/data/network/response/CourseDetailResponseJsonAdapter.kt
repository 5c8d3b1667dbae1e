/*
 * Converts a CourseDetailResponse to and from a JSON object with Moshi. All child adapters are
 * built once in the constructor from the supplied Moshi instance and reused on every call.
 * fromJson walks the object key by key, parks each value in a nullable local and, once the object
 * closes, builds the response, throwing if a required field was absent or explicitly null. toJson
 * writes all 24 keys in the same fixed order as the options table.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDetailResponse>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, from "id" at
   * 0 to "pre_requisite_courses" at 23. For example, "short_description" is index 4, which fills
   * description. Inserting a name mid-list shifts every later index, so the when branches must be
   * renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title", "language", "overview", "short_description", "org", "org_display_name",
      "intro_video_url", "pacing",
      "image_url", "course_starts_at", "course_ends_at", "enrolled_at", "enrollment_starts_at",
      "enrollment_ends_at", "effort_time", "course_completed", "is_enrolled", "completed_at",
      "course_visibility", "can_enroll", "sections", "has_met_prerequisites",
      "pre_requisite_courses")

  /**
   * One adapter serves every required string field, not just courseId. The last argument only
   * names a property for Moshi's lookup. A null it returns is turned into an exception by the
   * callers in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  /**
   * Used for every optional string, so a JSON null or a missing key simply leaves the property
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Shared by the five required flags. fromJson rejects any null result, so the response never
   * holds a missing flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "courseCompleted")

  /**
   * The parameterized List type makes Moshi decode each array element with the
   * CourseDetailSectionResponse adapter.
   */
  private val listOfCourseDetailSectionResponseAdapter:
      JsonAdapter<List<CourseDetailSectionResponse>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
              CourseDetailSectionResponse::class.java), emptySet(), "sections")

  /**
   * Built the same way as the sections adapter, with PrerequisiteCourseResponse as the element
   * type.
   */
  private val listOfPrerequisiteCourseResponseAdapter:
      JsonAdapter<List<PrerequisiteCourseResponse>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, PrerequisiteCourseResponse::class.java),
              emptySet(), "prerequisiteCourse")

  override fun toString(): String {
    return ("GeneratedJsonAdapter(CourseDetailResponse)")
  }

  /**
   * Each local stays null until its key is seen. If a key repeats, the last value wins. Null
   * therefore means "not present yet" until the final required-field checks.
   */
  override fun fromJson(reader: JsonReader): CourseDetailResponse {
    var courseId: String? = null
    var title: String? = null
    var language: String? = null
    var overview: String? = null
    var description: String? = null
    var org: String? = null
    var orgDisplayName: String? = null
    var videoUrl: String? = null
    var pacing: String? = null
    var imageUrl: String? = null
    var startsAt: String? = null
    var endsAt: String? = null
    var enrolledAt: String? = null
    var enrollmentStartsAt: String? = null
    var enrollmentEndsAt: String? = null
    var effortTime: String? = null
    var courseCompleted: Boolean? = null
    var isEnrolled: Boolean? = null
    var courseCompletedAt: String? = null
    var courseVisibility: String? = null
    var canEnroll: Boolean? = null
    var sections: List<CourseDetailSectionResponse>? = null
    var hasMetPrerequisites: Boolean? = null
    var prerequisiteCourse: List<PrerequisiteCourseResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the current key against options without allocating a string. It returns
      // the key's index, or -1 for a key not in the table.
      when (reader.selectName(this.options)) {
        // Required field: an explicit JSON null fails here at once via unexpectedNull, reporting
        // both the Kotlin property name and the JSON key.
        0 -> courseId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
                "id", reader)
        1 -> title =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        2 -> language =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                "language", reader)
        3 -> overview =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overview",
                "overview", reader)
        // Optional field: a JSON null is stored as null and is not an error.
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> org =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org",
                reader)
        6 -> orgDisplayName = nullableStringAdapter.fromJson(reader)
        7 -> videoUrl = nullableStringAdapter.fromJson(reader)
        8 -> pacing =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pacing",
                "pacing", reader)
        9 -> imageUrl = nullableStringAdapter.fromJson(reader)
        10 -> startsAt = nullableStringAdapter.fromJson(reader)
        11 -> endsAt = nullableStringAdapter.fromJson(reader)
        12 -> enrolledAt = nullableStringAdapter.fromJson(reader)
        13 -> enrollmentStartsAt = nullableStringAdapter.fromJson(reader)
        14 -> enrollmentEndsAt = nullableStringAdapter.fromJson(reader)
        15 -> effortTime = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required flag is rejected here, before the object is finished.
        16 -> courseCompleted =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseCompleted",
                "course_completed", reader)
        17 -> isEnrolled =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnrolled",
                "is_enrolled", reader)
        18 -> courseCompletedAt = nullableStringAdapter.fromJson(reader)
        19 -> courseVisibility =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseVisibility",
                "course_visibility", reader)
        20 -> canEnroll =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEnroll",
                "can_enroll", reader)
        21 -> sections =
            listOfCourseDetailSectionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
                "sections", reader)
        22 -> hasMetPrerequisites =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMetPrerequisites",
                "has_met_prerequisites", reader)
        // Required list: an empty array is accepted, but a null or a missing key fails.
        23 -> prerequisiteCourse = listOfPrerequisiteCourseResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prerequisiteCourse","pre_requisite_courses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that a value, even a nested object or array, is
          // consumed. Without it, the next selectName would be positioned on that value instead of
          // the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for whatever
    // encloses it.
    reader.endObject()
    // Here absence is detected, unlike the null checks inside the loop. For example, input
    // {"id":"x"} with no "title" key throws missingProperty("title", "title"). The checks run in
    // argument order, so the first missing required property is the one reported.
    return CourseDetailResponse(
      courseId = courseId ?: throw Util.missingProperty("courseId", "id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      language = language ?: throw Util.missingProperty("language", "language",
          reader),
      overview = overview ?: throw Util.missingProperty("overview", "overview",
          reader),
      description = description,
      org = org ?: throw Util.missingProperty("org", "org", reader),
      orgDisplayName = orgDisplayName,
      videoUrl = videoUrl,
      pacing = pacing ?: throw Util.missingProperty("pacing", "pacing", reader),
      imageUrl = imageUrl,
      startsAt = startsAt,
      endsAt = endsAt,
      enrolledAt = enrolledAt,
      enrollmentStartsAt = enrollmentStartsAt,
      enrollmentEndsAt = enrollmentEndsAt,
      effortTime = effortTime,
      courseCompleted = courseCompleted ?: throw Util.missingProperty("courseCompleted",
          "course_completed", reader),
      isEnrolled = isEnrolled ?: throw Util.missingProperty("isEnrolled",
          "is_enrolled", reader),
      courseCompletedAt = courseCompletedAt,
      courseVisibility = courseVisibility ?: throw Util.missingProperty("courseVisibility",
          "course_visibility", reader),
      canEnroll = canEnroll ?: throw Util.missingProperty("canEnroll",
          "can_enroll", reader),
      sections = sections ?: throw Util.missingProperty("sections",
          "sections", reader),
      hasMetPrerequisites = hasMetPrerequisites ?: throw Util.missingProperty("hasMetPrerequisites",
          "has_met_prerequisites", reader),
      prerequisiteCourse = prerequisiteCourse ?: throw Util.missingProperty("prerequisiteCourse",
          "pre_requisite_courses", reader)
    )
  }

  /**
   * This adapter itself refuses a null response and throws; a nullable value must go through a
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CourseDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. Whether a null optional value
    // appears as an explicit JSON null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("overview")
    stringAdapter.toJson(writer, value_.overview)
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("org")
    stringAdapter.toJson(writer, value_.org)
    writer.name("org_display_name")
    nullableStringAdapter.toJson(writer, value_.orgDisplayName)
    writer.name("intro_video_url")
    nullableStringAdapter.toJson(writer, value_.videoUrl)
    writer.name("pacing")
    stringAdapter.toJson(writer, value_.pacing)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("course_starts_at")
    nullableStringAdapter.toJson(writer, value_.startsAt)
    writer.name("course_ends_at")
    nullableStringAdapter.toJson(writer, value_.endsAt)
    writer.name("enrolled_at")
    nullableStringAdapter.toJson(writer, value_.enrolledAt)
    writer.name("enrollment_starts_at")
    nullableStringAdapter.toJson(writer, value_.enrollmentStartsAt)
    writer.name("enrollment_ends_at")
    nullableStringAdapter.toJson(writer, value_.enrollmentEndsAt)
    writer.name("effort_time")
    nullableStringAdapter.toJson(writer, value_.effortTime)
    writer.name("course_completed")
    booleanAdapter.toJson(writer, value_.courseCompleted)
    writer.name("is_enrolled")
    booleanAdapter.toJson(writer, value_.isEnrolled)
    // The key is "completed_at", not the property name. It must stay equal to options entry 18 so
    // that output from toJson reads back into courseCompletedAt.
    writer.name("completed_at")
    nullableStringAdapter.toJson(writer, value_.courseCompletedAt)
    writer.name("course_visibility")
    stringAdapter.toJson(writer, value_.courseVisibility)
    writer.name("can_enroll")
    booleanAdapter.toJson(writer, value_.canEnroll)
    writer.name("sections")
    // The whole list is delegated to the list adapter, which writes the array and each element
    // through its own adapter.
    listOfCourseDetailSectionResponseAdapter.toJson(writer, value_.sections)
    writer.name("has_met_prerequisites")
    booleanAdapter.toJson(writer, value_.hasMetPrerequisites)
    writer.name("pre_requisite_courses")
    listOfPrerequisiteCourseResponseAdapter.toJson(writer, value_.prerequisiteCourse)
    // Closes the object opened by beginObject. Without it, the JSON written so far is left as an
    // unterminated object.
    writer.endObject()
  }
}
