/*
 * Reads and writes a CourseDetailSectionResponse as a JSON object through Moshi. The sub-adapters
 * are created once from the Moshi instance and held in fields. fromJson walks the object's keys
 * and matches each one against the options table by index. It hands each value to the sub-adapter
 * for that type, collects the results in local nullable variables, and builds the response only
 * after the whole object has been read. toJson writes all nine keys in one fixed order, using the
 * same sub-adapters.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseDetailSectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseDetailSectionResponse>() {
    /**
     * The position of each name is the index that selectName returns and that the when in fromJson
     * switches on. For example, "is_visible" is 4 and "title" is 8, so reordering this list
     * without changing those branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("complete", "id", "resume_block",
        "sequences", "is_visible", "non_visibility_cause", "start", "due", "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "complete")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val listOfCourseStructureSequenceResponseAdapter:
            JsonAdapter<List<CourseStructureSequenceResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CourseStructureSequenceResponse::class.java), emptySet(), "sequences")

    /**
     * Requesting the boxed Boolean type lets a JSON null be read as null for is_visible instead of
     * being treated as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVisible")

    /**
     * Asks for the same String type as stringAdapter. Only the fields read through this adapter
     * skip the null check in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nonVisibilityCause")

    override fun toString(): String = StringBuilder(49)
        .append("GeneratedJsonAdapter(").append("CourseDetailSectionResponse").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): CourseDetailSectionResponse {
        // Every local starts as null, so after the loop a null means the key was absent or held
        // JSON null, and the required fields can be checked.
        var complete: Boolean? = null
        var id: String? = null
        var resumeBlock: Boolean? = null
        var sequences: List<CourseStructureSequenceResponse>? = null
        var isVisible: Boolean? = null
        var nonVisibilityCause: String? = null
        var start: String? = null
        var due: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    complete = booleanAdapter.fromJson(reader)
                    // A required key that is present but holds null fails at once with
                    // unexpectedNull. A key that never appears is reported later with
                    // missingProperty.
                    if (complete == null) {
                        throw Util.unexpectedNull("complete", "complete", reader)
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    resumeBlock = booleanAdapter.fromJson(reader)
                    if (resumeBlock == null) {
                        throw Util.unexpectedNull("resumeBlock", "resume_block", reader)
                    }
                }
                3 -> {
                    sequences = listOfCourseStructureSequenceResponseAdapter.fromJson(reader)
                    if (sequences == null) {
                        throw Util.unexpectedNull("sequences", "sequences", reader)
                    }
                }
                // Optional values are stored as read, null included. If a key repeats, the later
                // value overwrites the earlier one.
                4 -> isVisible = nullableBooleanAdapter.fromJson(reader)
                5 -> nonVisibilityCause = nullableStringAdapter.fromJson(reader)
                6 -> start = nullableStringAdapter.fromJson(reader)
                7 -> due = nullableStringAdapter.fromJson(reader)
                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject. For example, an object without "title"
        // is read completely and then fails with missingProperty for title.
        return CourseDetailSectionResponse(
            complete = complete ?: throw Util.missingProperty("complete", "complete", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            resumeBlock = resumeBlock ?: throw Util.missingProperty("resumeBlock",
                "resume_block", reader),
            sequences = sequences ?: throw Util.missingProperty("sequences", "sequences",
                reader),
            isVisible = isVisible,
            nonVisibilityCause = nonVisibilityCause,
            start = start,
            due = due,
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null value is rejected here, so a caller that must write nulls needs to wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CourseDetailSectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("complete")
        booleanAdapter.toJson(writer, value_.complete)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("resume_block")
        booleanAdapter.toJson(writer, value_.resumeBlock)
        writer.name("sequences")
        listOfCourseStructureSequenceResponseAdapter.toJson(writer, value_.sequences)
        // Optional values are handed to the nullable adapters exactly as held, including null.
        writer.name("is_visible")
        nullableBooleanAdapter.toJson(writer, value_.isVisible)
        writer.name("non_visibility_cause")
        nullableStringAdapter.toJson(writer, value_.nonVisibilityCause)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("due")
        nullableStringAdapter.toJson(writer, value_.due)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
