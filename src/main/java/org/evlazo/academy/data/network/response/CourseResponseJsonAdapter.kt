/*
 * Converts between JSON course objects and CourseResponse with Moshi, reading and writing thirteen
 * snake_case keys through typed delegate adapters. fromJson matches each key by its index in
 * options, stores the value in a local, and uses a bit mask to track which of the three
 * defaultable properties (language, is_learning_space_enabled, source) it has seen. If all three
 * are present it calls the constructor directly. Otherwise it goes through the Kotlin
 * default-arguments constructor, found by reflection and cached in constructorRef. toJson writes
 * every key in the same order as options.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CourseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseResponse>() {
    /**
     * The position of each name in this list is the case number that selectName returns in
     * fromJson, so reordering the list changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "image_url", "org", "org_display_name", "pacing", "language", "start_date", "end_date",
        "user_added", "is_learning_space_enabled", "source", "metrics")

    /**
     * Required strings go through this adapter, and fromJson turns a JSON null from it into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "courseId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "courseImage")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "userAdded")

    /**
     * This is the primitive boolean type, so a JSON null for is_learning_space_enabled reaches the
     * throwing elvis branch in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLearningSpaceEnabled")

    private val nullableMetricsResponseAdapter: JsonAdapter<MetricsResponse?> =
        moshi.adapter(MetricsResponse::class.java, emptySet(), "metrics")

    /**
     * Holds the reflective default-arguments constructor, looked up on first use. Volatile makes
     * the stored value visible to other threads, and a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CourseResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CourseResponse").append(')') }

    override fun fromJson(reader: JsonReader): CourseResponse {
        var courseTitle: String? = null
        var org: String? = null
        var language: String? = null
        var courseId: String? = null
        var pacing: String? = null
        var source: String? = null
        var userAdded: Boolean? = null
        var startDate: String? = null
        var endDate: String? = null
        // Starts as false rather than null, so the primitive boolean slot of the reflective
        // constructor still gets a non-null value when the key is absent; the set mask bit then
        // makes the declared default apply.
        var isLearningSpaceEnabled: Boolean? = false
        var orgDisplayName: String? = null
        var courseImage: String? = null
        var metrics: MetricsResponse? = null
        // All bits set marks every parameter as still using its default. Bits 6, 10 and 11 match
        // the parameter positions of language, isLearningSpaceEnabled and source, and are cleared
        // as those keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "courseId", "id", reader)
                }
                1 -> {
                    courseTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "courseTitle", "title", reader)
                }
                2 -> courseImage = nullableStringAdapter.fromJson(reader)
                3 -> {
                    org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org",
                        reader)
                }
                4 -> orgDisplayName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    pacing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pacing",
                        "pacing",
                        reader)
                }
                6 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "language", "language", reader)
                    // Bit 6 (0x40) is language's index among the constructor parameters.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> startDate = nullableStringAdapter.fromJson(reader)
                8 -> endDate = nullableStringAdapter.fromJson(reader)
                9 -> userAdded = nullableBooleanAdapter.fromJson(reader)
                10 -> {
                    isLearningSpaceEnabled = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isLearningSpaceEnabled", "is_learning_space_enabled",
                        reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "source", "source", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> metrics = nullableMetricsResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xFFFFF3BF is -1 with 0x40, 0x400 and 0x800 cleared, so this equality holds only when
        // language, is_learning_space_enabled and source were all read.
        if (mask0 == 0xFFFFF3BF.toInt()) {
            // All three defaultable locals were assigned non-null values on this path, so the !!
            // on them cannot fail. The four required strings still throw missingProperty if their
            // keys never appeared.
            return CourseResponse(
                courseId = courseId ?: throw Util.missingProperty("courseId", "id",
                    reader),
                courseTitle = courseTitle ?: throw Util.missingProperty("courseTitle",
                    "title",
                    reader),
                courseImage = courseImage,
                org = org ?: throw Util.missingProperty("org", "org", reader),
                orgDisplayName = orgDisplayName,
                pacing = pacing ?: throw Util.missingProperty("pacing", "pacing", reader),
                language = language!!,
                startDate = startDate,
                endDate = endDate,
                userAdded = userAdded,
                isLearningSpaceEnabled = isLearningSpaceEnabled!!,
                source = source!!,
                metrics = metrics,
            )
        } else {
            // At least one defaultable key was missing. The synthetic constructor takes the mask
            // and a trailing marker argument, and uses the declared default for every parameter
            // whose bit is still set. For example, with source absent, 0x800 stays set and the
            // null passed for source is replaced by its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CourseResponse> = this.constructorRef ?:
            CourseResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType, String::class.java,
                MetricsResponse::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(courseId ?: throw Util.missingProperty("courseId",
                "id", reader),
                courseTitle ?: throw Util.missingProperty("courseTitle", "title", reader),
                courseImage,
                org ?: throw Util.missingProperty("org", "org", reader),
                orgDisplayName,
                pacing ?: throw Util.missingProperty("pacing", "pacing", reader),
                language,
                startDate,
                endDate,
                userAdded,
                isLearningSpaceEnabled,
                source,
                metrics,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null value outright; callers who need to write nullable values must wrap this
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CourseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.courseTitle)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.courseImage)
        writer.name("org")
        stringAdapter.toJson(writer, value_.org)
        writer.name("org_display_name")
        nullableStringAdapter.toJson(writer, value_.orgDisplayName)
        writer.name("pacing")
        stringAdapter.toJson(writer, value_.pacing)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("user_added")
        nullableBooleanAdapter.toJson(writer, value_.userAdded)
        writer.name("is_learning_space_enabled")
        booleanAdapter.toJson(writer, value_.isLearningSpaceEnabled)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("metrics")
        nullableMetricsResponseAdapter.toJson(writer, value_.metrics)
        writer.endObject()
    }
}
