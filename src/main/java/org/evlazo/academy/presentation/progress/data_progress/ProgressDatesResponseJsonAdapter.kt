/*
 * Converts ProgressDatesResponse to and from a JSON object, handing each field to a child adapter
 * taken from the Moshi instance at construction. fromJson matches each key by index against
 * options, keeps values in nullable locals, and builds the object only after the whole object is
 * read. Required fields fail in two ways: an explicit null throws at once, and an absent key
 * throws at the end. toJson writes all five keys in a fixed order.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressDatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressDatesResponse>() {
  /**
   * selectName returns the position of a key in this list, so this order must match branches 0 to
   * 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dates_banner_info",
      "course_date_blocks", "has_ended", "learner_is_full_access", "user_timezone")

  private val datesBannerInfoResponseAdapter: JsonAdapter<DatesBannerInfoResponse> =
      moshi.adapter(DatesBannerInfoResponse::class.java, emptySet(), "datesBannerInfo")

  private val listOfCourseDateBlockResponseAdapter: JsonAdapter<List<CourseDateBlockResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CourseDateBlockResponse::class.java),
      emptySet(), "courseDateBlocks")

  /**
   * One Boolean adapter serves both has_ended and learner_is_full_access.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasEnded")

  /**
   * Nullable, so an explicit null for user_timezone is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userTimezone")

  /**
   * The capacity 43 is the exact length of the result: 21 characters for the prefix, 21 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProgressDatesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProgressDatesResponse {
    // Each local stays null until its key is read, so a null after the loop means the key never
    // appeared.
    var datesBannerInfo: DatesBannerInfoResponse? = null
    var courseDateBlocks: List<CourseDateBlockResponse>? = null
    var hasEnded: Boolean? = null
    var learnerIsFullAccess: Boolean? = null
    var userTimezone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here fails immediately with unexpectedNull, which differs from the
            // missingProperty error raised when the key is absent.
            datesBannerInfo = datesBannerInfoResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("datesBannerInfo", "dates_banner_info", reader)
        }
        1 -> {
            courseDateBlocks = listOfCourseDateBlockResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("courseDateBlocks", "course_date_blocks", reader)
        }
        2 -> {
            hasEnded = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("hasEnded", "has_ended", reader)
        }
        3 -> {
            learnerIsFullAccess = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("learnerIsFullAccess", "learner_is_full_access", reader)
        }
        4 -> {
            userTimezone = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its value must be consumed, or the reader would be out of step for
            // the next key.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction waits until after endObject. For example, an object that lacks only has_ended
    // reads fully and then throws missingProperty for hasEnded.
    return ProgressDatesResponse(
        datesBannerInfo = datesBannerInfo ?: throw Util.missingProperty("datesBannerInfo",
            "dates_banner_info", reader),
        courseDateBlocks = courseDateBlocks ?: throw Util.missingProperty("courseDateBlocks",
            "course_date_blocks", reader),
        hasEnded = hasEnded ?: throw Util.missingProperty("hasEnded", "has_ended", reader),
        learnerIsFullAccess = learnerIsFullAccess ?: throw
            Util.missingProperty("learnerIsFullAccess", "learner_is_full_access", reader),
        userTimezone = userTimezone
    )
  }

  /**
   * A null value is rejected here; callers wrap the adapter with nullSafe to write null.
   */
  override fun toJson(writer: JsonWriter, value_: ProgressDatesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dates_banner_info")
    datesBannerInfoResponseAdapter.toJson(writer, value_.datesBannerInfo)
    writer.name("course_date_blocks")
    listOfCourseDateBlockResponseAdapter.toJson(writer, value_.courseDateBlocks)
    writer.name("has_ended")
    booleanAdapter.toJson(writer, value_.hasEnded)
    writer.name("learner_is_full_access")
    booleanAdapter.toJson(writer, value_.learnerIsFullAccess)
    writer.name("user_timezone")
    nullableStringAdapter.toJson(writer, value_.userTimezone)
    writer.endObject()
  }
}
