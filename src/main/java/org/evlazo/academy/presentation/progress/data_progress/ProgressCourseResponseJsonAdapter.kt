/*
 * Converts ProgressCourseResponse to and from a JSON object with five snake_case keys, passing
 * each value to a nested Moshi adapter that the constructor resolves once. fromJson gathers values
 * into local nullables while it scans keys in any order, and it builds the object only after the
 * closing brace, so every key must appear with a non-null value.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class ProgressCourseResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressCourseResponse>() {
  /**
   * selectName returns an index into this list, from 0 for "completion_summary" to 4 for
   * "course_goals", and -1 for any other key, so reordering these strings requires reordering the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("completion_summary",
      "course_grade", "section_scores", "grading_policy", "course_goals")

  private val progressCompletionSummaryResponseAdapter:
      JsonAdapter<ProgressCompletionSummaryResponse> =
      moshi.adapter(ProgressCompletionSummaryResponse::class.java, emptySet(), "completionSummary")

  private val progressCourseGradeResponseAdapter: JsonAdapter<ProgressCourseGradeResponse> =
      moshi.adapter(ProgressCourseGradeResponse::class.java, emptySet(), "courseGrade")

  /**
   * Asking for the parameterized List type lets Moshi decode each array element with the element
   * type's adapter.
   */
  private val listOfProgressSectionScoreResponseAdapter:
      JsonAdapter<List<ProgressSectionScoreResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProgressSectionScoreResponse::class.java), emptySet(), "sectionScores")

  private val progressGradingPolicyResponseAdapter: JsonAdapter<ProgressGradingPolicyResponse> =
      moshi.adapter(ProgressGradingPolicyResponse::class.java, emptySet(), "gradingPolicy")

  private val progressCourseGoalResponseAdapter: JsonAdapter<ProgressCourseGoalResponse> =
      moshi.adapter(ProgressCourseGoalResponse::class.java, emptySet(), "courseGoals")

  /**
   * Capacity 44 fits the result exactly: 21 characters of prefix, 22 of type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProgressCourseResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ProgressCourseResponse {
    // Each local starts null so that a key which never appeared can be detected at the end; a
    // repeated key overwrites its earlier value.
    var completionSummary: ProgressCompletionSummaryResponse? = null
    var courseGrade: ProgressCourseGradeResponse? = null
    var sectionScores: List<ProgressSectionScoreResponse>? = null
    var gradingPolicy: ProgressGradingPolicyResponse? = null
    var courseGoals: ProgressCourseGoalResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null fails here with unexpectedNull, unlike an absent key,
          // which fails later with missingProperty.
          completionSummary = progressCompletionSummaryResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("completionSummary", "completion_summary", reader)
        }
        1 -> {
          courseGrade = progressCourseGradeResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("courseGrade", "course_grade", reader)
        }
        2 -> {
          sectionScores = listOfProgressSectionScoreResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sectionScores", "section_scores", reader)
        }
        3 -> {
          gradingPolicy = progressGradingPolicyResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gradingPolicy", "grading_policy", reader)
        }
        4 -> {
          courseGoals = progressCourseGoalResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("courseGoals", "course_goals", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown entry's value, nested objects and arrays included, so
          // the next hasNext lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so when several keys are missing the error names the first
    // one, for example completion_summary before course_goals.
    return ProgressCourseResponse(
        completionSummary = completionSummary ?: throw Util.missingProperty("completionSummary",
            "completion_summary", reader),
        courseGrade = courseGrade ?: throw Util.missingProperty("courseGrade", "course_grade",
            reader),
        sectionScores = sectionScores ?: throw Util.missingProperty("sectionScores",
            "section_scores", reader),
        gradingPolicy = gradingPolicy ?: throw Util.missingProperty("gradingPolicy",
            "grading_policy", reader),
        courseGoals = courseGoals ?: throw Util.missingProperty("courseGoals", "course_goals",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressCourseResponse?) {
    if (value_ == null) {
      // A null value throws instead of writing a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order, whatever order fromJson read them in.
    writer.beginObject()
    writer.name("completion_summary")
    progressCompletionSummaryResponseAdapter.toJson(writer, value_.completionSummary)
    writer.name("course_grade")
    progressCourseGradeResponseAdapter.toJson(writer, value_.courseGrade)
    writer.name("section_scores")
    listOfProgressSectionScoreResponseAdapter.toJson(writer, value_.sectionScores)
    writer.name("grading_policy")
    progressGradingPolicyResponseAdapter.toJson(writer, value_.gradingPolicy)
    writer.name("course_goals")
    progressCourseGoalResponseAdapter.toJson(writer, value_.courseGoals)
    writer.endObject()
  }
}
