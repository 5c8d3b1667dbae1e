/*
 * Converts between a JSON object with keys id, description, order and image_url and
 * CourseOverviewResponse.About, in both directions. fromJson reads the object key by key into
 * local holders and checks the required fields only after the object is closed. toJson writes the
 * four keys back in a fixed order. Both int fields share one Int adapter, and both text fields
 * share one nullable String adapter.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseOverviewResponse_AboutJsonAdapter(moshi: Moshi) : JsonAdapter<CourseOverviewResponse.About>() {
    /**
     * The position of each key here is the index that selectName returns, so cases 0 to 3 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "order", "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * A capacity of 50 is the exact length: 21 characters for the prefix, 28 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("CourseOverviewResponse.About").append(')')
        }

    override fun fromJson(reader: JsonReader): CourseOverviewResponse.About {
        var id: Int? = null
        var description: String? = null
        var order: Int? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, its last value wins. A null from the int adapter for id
                // or order throws with the field name and the reader path.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order", "order", reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its holder null, so id or order throws
        // missingProperty. A missing description or image simply stays null.
        return CourseOverviewResponse.About(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseOverviewResponse.About?) {
        // A null value is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() is needed to allow it.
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
        // The image property is written under image_url, the same key that fromJson reads it from.
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
