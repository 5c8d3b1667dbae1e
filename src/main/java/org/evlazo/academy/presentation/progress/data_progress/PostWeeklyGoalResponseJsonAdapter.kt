/*
 * Converts PostWeeklyGoalResponse to and from a JSON object with Moshi, sharing one
 * nullable-string adapter for both properties. fromJson reads names in any order and skips unknown
 * ones. It never fails for an absent or null key. toJson writes header and then message.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantExplicitType", "PrivatePropertyName"
)
internal class PostWeeklyGoalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostWeeklyGoalResponse>() {
    /**
     * Indices returned by selectName follow this order: 0 is header and 1 is message, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "header")

    /**
     * Capacity 44 is the exact built length: 21 characters, then 22 for the class name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("PostWeeklyGoalResponse").append(')') }

    public override fun fromJson(reader: JsonReader): PostWeeklyGoalResponse {
        var header: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    header = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For an empty object {} both locals stay null, so the response has a null header and a
        // null message.
        return PostWeeklyGoalResponse(
            header = header,
            message = message
        )
    }

    public override fun toJson(writer: JsonWriter, value: PostWeeklyGoalResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        nullableStringAdapter.toJson(writer, value.header)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
