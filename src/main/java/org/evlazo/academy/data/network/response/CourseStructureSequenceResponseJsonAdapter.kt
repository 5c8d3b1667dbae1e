/*
 * Reads and writes CourseStructureSequenceResponse as a JSON object using Moshi's streaming reader
 * and writer. The constructor gets one delegate adapter per value type from the supplied Moshi
 * instance. fromJson matches each key against a fixed name table, stores the values in nullable
 * locals, and builds the response only after the whole object has been read. A required key fails
 * either when its value is null or when it never appears, and unknown keys are skipped. toJson
 * writes the same thirteen keys in a fixed order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseStructureSequenceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CourseStructureSequenceResponse>() {
  /**
   * selectName returns a name's index in this table, so the numbered branches in fromJson depend
   * on this order. Inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("complete", "is_graded",
      "is_prerequisite_fulfilled", "prereq_meta_info", "is_visible", "non_visibility_cause",
      "start", "due", "is_timed_assessment", "id", "title", "resume_block", "units")

  /**
   * This adapter is shared by the two required flags, complete and resume_block.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "complete")

  /**
   * One instance serves all four optional flags: is_graded, is_prerequisite_fulfilled, is_visible
   * and is_timed_assessment.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGraded")

  private val nullablePrerequisiteSequenceResponseAdapter:
      JsonAdapter<PrerequisiteSequenceResponse?> = moshi.adapter(PrerequisiteSequenceResponse::class.java,
      emptySet(), "preReqMetaInfo")

  /**
   * This adapter is used for the three optional strings: non_visibility_cause, start and due.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nonVisibilityCause")

  /**
   * This adapter is used for the two required strings, id and title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from a parameterized List type, so each element is parsed by Moshi's adapter for
   * CourseStructureUnitModel.
   */
  private val listOfCourseStructureUnitModelAdapter:
      JsonAdapter<List<CourseStructureUnitModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CourseStructureUnitModel::class.java), emptySet(), "units")

  override fun toString(): String = "GeneratedJsonAdapter(CourseStructureSequenceResponse)"

  /**
   * Example: {"complete":true,"id":"a","title":"t","resume_block":false,"units":[],"extra":1}
   * yields a response with all optional fields null and the extra key ignored. If a key appears
   * twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CourseStructureSequenceResponse {
    // Every slot starts as null. After the loop, null in a required slot can only mean the key
    // never appeared.
    var complete: Boolean? = null
    var isGraded: Boolean? = null
    var isPrerequisiteFulfilled: Boolean? = null
    var preReqMetaInfo: PrerequisiteSequenceResponse? = null
    var isVisible: Boolean? = null
    var nonVisibilityCause: String? = null
    var start: String? = null
    var due: String? = null
    var isTimedAssessment: Boolean? = null
    var id: String? = null
    var title: String? = null
    var resumeBlock: Boolean? = null
    var units: List<CourseStructureUnitModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          complete = booleanAdapter.fromJson(reader)
          // A required key that is present with a null value is rejected here with an
          // unexpected-null error. This is separate from the missing-key checks after the loop.
          if (complete == null) {
            throw Util.unexpectedNull("complete", "complete", reader)
          }
        }

        1 -> {
          isGraded = nullableBooleanAdapter.fromJson(reader)
        }

        2 -> {
          isPrerequisiteFulfilled = nullableBooleanAdapter.fromJson(reader)
        }

        3 -> {
          preReqMetaInfo = nullablePrerequisiteSequenceResponseAdapter.fromJson(reader)
        }

        4 -> {
          isVisible = nullableBooleanAdapter.fromJson(reader)
        }

        5 -> {
          nonVisibilityCause = nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          start = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          due = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          isTimedAssessment = nullableBooleanAdapter.fromJson(reader)
        }

        9 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        10 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }

        11 -> {
          resumeBlock = booleanAdapter.fromJson(reader)
          if (resumeBlock == null) {
            throw Util.unexpectedNull("resumeBlock", "resume_block", reader)
          }
        }

        12 -> {
          units = listOfCourseStructureUnitModelAdapter.fromJson(reader)
          if (units == null) {
            throw Util.unexpectedNull("units", "units", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is also consumed so the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the object is closed, because keys may arrive in any
    // order.
    reader.endObject()
    // Example: an object with every key except id passes the loop but stops here at the id check
    // with a missing-property error.
    if (complete == null) {
      throw Util.missingProperty("complete", "complete", reader)
    }
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (resumeBlock == null) {
      throw Util.missingProperty("resumeBlock", "resume_block", reader)
    }
    if (units == null) {
      throw Util.missingProperty("units", "units", reader)
    }
    // The values are passed positionally in the data class's declaration order.
    return CourseStructureSequenceResponse(complete, isGraded, isPrerequisiteFulfilled,
        preReqMetaInfo, isVisible, nonVisibilityCause, start, due, isTimedAssessment, id, title,
        resumeBlock, units)
  }

  override fun toJson(writer: JsonWriter, value: CourseStructureSequenceResponse?) {
    // A null value is rejected here. Callers that need null written must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable properties are handed to their adapters even when null, in the same order as the
    // name table.
    writer.beginObject()
    writer.name("complete")
    booleanAdapter.toJson(writer, value.complete)
    writer.name("is_graded")
    nullableBooleanAdapter.toJson(writer, value.isGraded)
    writer.name("is_prerequisite_fulfilled")
    nullableBooleanAdapter.toJson(writer, value.isPrerequisiteFulfilled)
    writer.name("prereq_meta_info")
    nullablePrerequisiteSequenceResponseAdapter.toJson(writer, value.preReqMetaInfo)
    writer.name("is_visible")
    nullableBooleanAdapter.toJson(writer, value.isVisible)
    writer.name("non_visibility_cause")
    nullableStringAdapter.toJson(writer, value.nonVisibilityCause)
    writer.name("start")
    nullableStringAdapter.toJson(writer, value.start)
    writer.name("due")
    nullableStringAdapter.toJson(writer, value.due)
    writer.name("is_timed_assessment")
    nullableBooleanAdapter.toJson(writer, value.isTimedAssessment)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("resume_block")
    booleanAdapter.toJson(writer, value.resumeBlock)
    writer.name("units")
    listOfCourseStructureUnitModelAdapter.toJson(writer, value.units)
    writer.endObject()
  }
}
