/*
 * Converts ProgressCompletionSummaryResponse to and from a JSON object using Moshi's streaming
 * reader and writer. fromJson puts each known key into a nullable local and skips any other key.
 * It builds the object only after the closing brace, and fails if any key is absent or null.
 * toJson writes the three counts in a fixed order through one shared Int adapter.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class ProgressCompletionSummaryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressCompletionSummaryResponse>() {
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter").append('(').append("ProgressCompletionSummaryResponse").append(')') }

  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("complete_count", "incomplete_count",
      "locked_count")

  /**
   * One Int adapter serves all three fields; the last argument only names the field for Moshi.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "completeCount")

  public override fun fromJson(reader: JsonReader): ProgressCompletionSummaryResponse {
    // Null marks a key not yet seen; if a key appears twice in the input, the later value
    // overwrites the earlier one.
    var completeCount: Int? = null
    var incompleteCount: Int? = null
    var lockedCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> completeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completeCount",
            "complete_count", reader)
        1 -> incompleteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incompleteCount",
            "incomplete_count", reader)
        2 -> lockedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockedCount",
            "locked_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws through missingProperty, which is separate from the explicit JSON null
    // already caught inside the loop.
    return ProgressCompletionSummaryResponse(
        completeCount = completeCount ?: throw Util.missingProperty("completeCount", "complete_count",
            reader),
        incompleteCount = incompleteCount ?: throw Util.missingProperty("incompleteCount",
            "incomplete_count", reader),
        lockedCount = lockedCount ?: throw Util.missingProperty("lockedCount", "locked_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressCompletionSummaryResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complete_count")
    intAdapter.toJson(writer, value_.completeCount)
    writer.name("incomplete_count")
    intAdapter.toJson(writer, value_.incompleteCount)
    writer.name("locked_count")
    intAdapter.toJson(writer, value_.lockedCount)
    writer.endObject()
  }
}
