/*
 * Converts between a JSON object with keys id, description, order and image_url and
 * CourseOverviewResponse.Info, in both directions. fromJson collects the values into local holders
 * while it streams the object and builds the Info only after endObject, when it enforces the
 * required fields. toJson writes all four keys in a fixed order. One Int adapter serves id and
 * order, and one nullable String adapter serves description and image.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseOverviewResponse_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<CourseOverviewResponse.Info>() {
    /**
     * selectName returns the index of the matched key in this list, and the when branches 0 to 3
     * rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "order", "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * 49 is the exact length: 21 characters for the prefix, 27 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CourseOverviewResponse.Info").append(')')
        }

    override fun fromJson(reader: JsonReader): CourseOverviewResponse.Info {
        var id: Int? = null
        var description: String? = null
        var order: Int? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value overwrites the earlier one. A null result
                // for id or order fails at once and names the field and the reader path.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "order", reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value of an unknown key keeps the loop aligned with the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An id or order that was never seen throws missingProperty, while a description or image
        // that was absent is passed on as null.
        return CourseOverviewResponse.Info(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseOverviewResponse.Info?) {
        // A null value throws here; callers who need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        // The image property is written under the image_url key, which matches what fromJson
        // reads.
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
