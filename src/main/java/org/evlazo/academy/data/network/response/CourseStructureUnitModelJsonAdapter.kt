/*
 * Reads and writes CourseStructureUnitModel as a JSON object with Moshi. fromJson walks the
 * object's names once and matches each one by index against the options table. It decodes each
 * value with the adapter that fits that field's nullability, then checks that the three required
 * fields arrived. toJson writes all seven fields under the same JSON names, using adapters built
 * once from the constructor's Moshi instance.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseStructureUnitModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourseStructureUnitModel>() {
  /**
   * Positions in this list are the indexes that selectName returns, so they must stay in step with
   * the branches of fromJson: "id" is 0 and "path" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "complete",
      "effort_time", "resume_block", "type", "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "complete")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "effortTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "resumeBlock")

  override fun toString(): String = "GeneratedJsonAdapter(CourseStructureUnitModel)"

  /**
   * Each field starts as null, so after the loop a null means the name never appeared; a repeated
   * name simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): CourseStructureUnitModel {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var complete: Boolean? = null
    var effortTime: String? = null
    var resumeBlock: Boolean? = null
    var type: String? = null
    var path: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here at once, while a field that is
          // absent is only caught after the object ends.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          complete = nullableBooleanAdapter.fromJson(reader)
        }
        3 -> {
          effortTime = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          resumeBlock = booleanAdapter.fromJson(reader)
          if (resumeBlock == null) {
            throw Util.unexpectedNull("resumeBlock", "resume_block", reader)
          }
        }
        5 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          path = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that is absent from the object raises missingProperty here; optional ones
    // such as type and path just stay null.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (resumeBlock == null) {
      throw Util.missingProperty("resumeBlock", "resume_block", reader)
    }
    return CourseStructureUnitModel(
        id = id,
        title = title,
        complete = complete,
        effortTime = effortTime,
        resumeBlock = resumeBlock,
        type = type,
        path = path
    )
  }

  override fun toJson(writer: JsonWriter, value: CourseStructureUnitModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field's name is passed to the writer in the same order as the options table, nullable
    // fields included.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("complete")
    nullableBooleanAdapter.toJson(writer, value.complete)
    writer.name("effort_time")
    nullableStringAdapter.toJson(writer, value.effortTime)
    writer.name("resume_block")
    booleanAdapter.toJson(writer, value.resumeBlock)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.endObject()
  }
}
