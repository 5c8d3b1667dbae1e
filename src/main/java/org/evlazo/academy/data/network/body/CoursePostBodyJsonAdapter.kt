/*
 * Reads and writes CoursePostBody as a JSON object, both using adapters from the given Moshi. One
 * String adapter is shared by the four text fields, and a primitive Boolean adapter handles
 * anonymous. Reading fills nullable locals key by key and builds the value only after the object
 * ends, so key order in the input does not matter. Writing emits all five keys in declaration
 * order.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoursePostBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CoursePostBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("course_id", "topic_id", "title",
            "body", "anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "courseId")

    /**
     * Requested for the primitive boolean type, matching the non-null anonymous property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "anonymous")

    override fun fromJson(reader: JsonReader): CoursePostBody {
        var courseId: String? = null
        var topicId: String? = null
        var title: String? = null
        var body: String? = null
        var anonymous: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options, from 0 for course_id to 4 for
            // anonymous; -1 means an unlisted key.
            when (reader.selectName(options)) {
                0 -> {
                    courseId = stringAdapter.fromJson(reader)
                    if (courseId == null) {
                        throw Util.unexpectedNull("courseId", "course_id", reader)
                    }
                }
                1 -> {
                    topicId = stringAdapter.fromJson(reader)
                    if (topicId == null) {
                        throw Util.unexpectedNull("topicId", "topic_id", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                4 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                    // A literal null for anonymous fails here rather than becoming false; an
                    // absent key instead fails in the final constructor call.
                    if (anonymous == null) {
                        throw Util.unexpectedNull("anonymous", "anonymous", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned, including when the
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so input lacking both title and anonymous
        // reports title.
        return CoursePostBody(
                courseId = courseId ?: throw Util.missingProperty("courseId", "course_id", reader),
                topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                anonymous = anonymous ?: throw Util.missingProperty("anonymous", "anonymous", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoursePostBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output read back maps to indices 0 to
        // 4.
        writer.beginObject()
        writer.name("course_id")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("topic_id")
        stringAdapter.toJson(writer, value.topicId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value.anonymous)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("CoursePostBody").append(')')
            .toString()
}
