/*
 * Converts DatesBannerInfoResponse to and from a JSON object with Moshi. fromJson reads each name
 * once and maps it by index to a nullable local, skipping unknown names. It builds the response
 * only after the object is closed, and fails if any of the three boolean keys was absent. toJson
 * writes all four keys back in a fixed order, using the same two adapters.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantExplicitType", "PrivatePropertyName"
)
internal class DatesBannerInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DatesBannerInfoResponse>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson, 0 through 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("missed_deadlines",
            "content_type_gating_enabled", "missed_gated_content", "verified_upgrade_link")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "missedDeadlines")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "verifiedUpgradeLink")

    /**
     * Capacity 45 is the exact built length: 21 characters before the class name, 23 for the name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DatesBannerInfoResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DatesBannerInfoResponse {
        // A local that is still null after the loop means its key never appeared; a repeated key
        // overwrites the earlier value.
        var missedDeadlines: Boolean? = null
        var contentTypeGatingEnabled: Boolean? = null
        var missedGatedContent: Boolean? = null
        var verifiedUpgradeLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required boolean fails here at once, unlike an
                    // absent key, which fails only after the loop.
                    missedDeadlines = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missedDeadlines",
                            "missed_deadlines", reader)
                }
                1 -> {
                    contentTypeGatingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentTypeGatingEnabled",
                            "content_type_gating_enabled", reader)
                }
                2 -> {
                    missedGatedContent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missedGatedContent",
                            "missed_gated_content", reader)
                }
                3 -> {
                    verifiedUpgradeLink = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For {"missed_deadlines":true,"missed_gated_content":false} the object is fully consumed,
        // and then missingProperty is thrown for content_type_gating_enabled, the first absent
        // required key in constructor order.
        return DatesBannerInfoResponse(
            missedDeadlines = missedDeadlines ?: throw Util.missingProperty("missedDeadlines",
                    "missed_deadlines", reader),
            contentTypeGatingEnabled = contentTypeGatingEnabled ?: throw Util.missingProperty("contentTypeGatingEnabled",
                    "content_type_gating_enabled", reader),
            missedGatedContent = missedGatedContent ?: throw Util.missingProperty("missedGatedContent",
                    "missed_gated_content", reader),
            verifiedUpgradeLink = verifiedUpgradeLink
        )
    }

    public override fun toJson(writer: JsonWriter, value: DatesBannerInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("missed_deadlines")
        booleanAdapter.toJson(writer, value.missedDeadlines)
        writer.name("content_type_gating_enabled")
        booleanAdapter.toJson(writer, value.contentTypeGatingEnabled)
        writer.name("missed_gated_content")
        booleanAdapter.toJson(writer, value.missedGatedContent)
        // The link key is always named; when the value is null, the writer's serializeNulls
        // setting decides whether null is written or the key is dropped.
        writer.name("verified_upgrade_link")
        nullableStringAdapter.toJson(writer, value.verifiedUpgradeLink)
        writer.endObject()
    }
}
