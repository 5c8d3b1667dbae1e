/*
 * Reads and writes CourseMilestoneResponse as a JSON object with one known key,
 * "course_milestones", handing the array to a list adapter obtained from Moshi. fromJson stores
 * that list, skips unknown names and requires the key to be present with a non-null value; toJson
 * writes the key and the whole list back.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CourseMilestoneResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CourseMilestoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("course_milestones")

  /**
   * The parameterized List type lets Moshi pick the CourseResponse adapter for each array element.
   */
  private val listOfCourseResponseAdapter: JsonAdapter<List<CourseMilestoneResponse.CourseResponse>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      CourseMilestoneResponse.CourseResponse::class.java), emptySet(), "courseMilestones")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CourseMilestoneResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CourseMilestoneResponse {
    var courseMilestones: List<CourseMilestoneResponse.CourseResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here, while an empty array is accepted and later maps to no
          // milestones.
          courseMilestones = listOfCourseResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("courseMilestones", "course_milestones", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is detected only here, after the loop has read every name.
    return CourseMilestoneResponse(
      courseMilestones = courseMilestones ?: throw Util.missingProperty("courseMilestones",
          "course_milestones", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CourseMilestoneResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("course_milestones")
    listOfCourseResponseAdapter.toJson(writer, value_.courseMilestones)
    writer.endObject()
  }
}
