/*
 * Maps ProgressCourseGradeResponse to and from a two-key JSON object, using a Double adapter and a
 * Boolean adapter from the supplied Moshi instance. fromJson loops over the object's names, fills
 * a nullable local for each known key and skips unknown ones. After endObject it builds the
 * result, throwing when either key is missing. toJson writes percent and then is_passing.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class ProgressCourseGradeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressCourseGradeResponse>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append('(').append("ProgressCourseGradeResponse").append(')') }

  /**
   * Index 0 is percent and index 1 is is_passing, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("percent", "is_passing")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "percent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isPassing")

  public override fun fromJson(reader: JsonReader): ProgressCourseGradeResponse {
    var percent: Double? = null
    var isPassing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For input {"percent": 82.5, "is_passing": true, "x": 1}, branch 0 sets 82.5, branch 1
        // sets true, and x takes the -1 branch.
        0 -> percent = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent",
            reader)
        1 -> isPassing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPassing",
            "is_passing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Key order in the input does not matter, because both values are checked only here, after the
    // whole object has been read.
    return ProgressCourseGradeResponse(
        percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
        isPassing = isPassing ?: throw Util.missingProperty("isPassing", "is_passing", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressCourseGradeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percent")
    doubleAdapter.toJson(writer, value_.percent)
    writer.name("is_passing")
    booleanAdapter.toJson(writer, value_.isPassing)
    writer.endObject()
  }
}
