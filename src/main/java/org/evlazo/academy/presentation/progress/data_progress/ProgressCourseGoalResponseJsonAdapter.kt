/*
 * Reads and writes ProgressCourseGoalResponse as a JSON object holding one Boolean key. fromJson
 * scans every name in the object and keeps the value of weekly_learning_goal_enabled. It discards
 * anything else, and throws if that key is null or absent. toJson rejects a null value and writes
 * the single key.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class ProgressCourseGoalResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressCourseGoalResponse>() {
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("ProgressCourseGoalResponse").append(')') }

  /**
   * selectName returns 0 for this key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("weekly_learning_goal_enabled")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "weeklyLearningGoalEnabled")

  public override fun fromJson(reader: JsonReader): ProgressCourseGoalResponse {
    var weeklyLearningGoalEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is rejected at once rather than being treated as false.
        0 -> weeklyLearningGoalEnabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("weeklyLearningGoalEnabled", "weekly_learning_goal_enabled",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops a nested object or array whole, so unknown fields of any shape are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProgressCourseGoalResponse(
        weeklyLearningGoalEnabled = weeklyLearningGoalEnabled ?: throw Util.missingProperty("weeklyLearningGoalEnabled",
            "weekly_learning_goal_enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressCourseGoalResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weekly_learning_goal_enabled")
    booleanAdapter.toJson(writer, value_.weeklyLearningGoalEnabled)
    writer.endObject()
  }
}
