/*
 * Reads and writes CourseDiscoveryResponse as JSON for Moshi. fromJson matches each key against a
 * fixed options table and parses its value with one of three shared delegate adapters. A bit mask
 * records which defaulted parameters were present. When both were present, the constructor is
 * called directly. Otherwise the Kotlin defaults constructor is found by reflection, cached in
 * constructorRef and called. toJson writes the same ten keys in the same order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**  @suppress */
@Suppress(
    "NAME_SHADOWING",
    "DEPRECATION",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "REDUNDANT_MODIFIER_FOR_TARGET",
    "MemberVisibilityCanBePrivate",
    "REDUNDANT_MODIFIER_FOR_TARGET",
    "LocalVariableName"
)
/**
 * The Moshi instance is used only at construction, to obtain the delegate adapters. The adapter
 * keeps no per-read state in fields.
 */
class CourseDiscoveryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseDiscoveryResponse>() {


    /**
     * Caches the defaults constructor after the first lookup. Volatile makes the cached value
     * visible across threads. A race costs at most a repeated lookup, since any result is the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CourseDiscoveryResponse>? = null

    /**
     * selectName returns the position of a key in this list, or -1 for an unknown key. The when
     * branches in fromJson depend on this order, so adding or reordering a name means renumbering
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "language",
        "org",
        "org_display_name",
        "pacing",
        "source",
        "start",
        "title",
        "is_learning_space_enabled"
    )

    /**
     * Shared by every non-nullable string field. A JSON null read through it yields null, which
     * fromJson turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Used for org_display_name and start, whose nulls are kept as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orgDisplayName"
    )

    /**
     * Reads the primitive boolean. A JSON null still comes back as null and is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "isLearningSpaceEnabled"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CourseDiscoveryResponse").append(')')
    }

    /**
     * An explicit null in a required field fails at once with unexpectedNull. A required key that
     * never appears fails after the object ends with missingProperty.
     */
    override fun fromJson(reader: JsonReader): CourseDiscoveryResponse {
        var id: String? = null
        var imageUrl: String? = null
        var language: String? = null
        var org: String? = null
        var orgDisplayName: String? = null
        var pacing: String? = null
        var source: String? = null
        var start: String? = null
        var title: String? = null
        // The false here is only a placeholder. If the key is absent, its mask bit stays set and
        // the defaults constructor substitutes true.
        var isLearningSpaceEnabled: Boolean = false
        // Starts at -1 (all bits set). A set bit tells the defaults constructor to use the default
        // for that parameter index. Reading source (index 6) or is_learning_space_enabled (index
        // 9) clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "image_url", reader
                )
                2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "language", "language", reader
                )
                3 -> org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "org", "org", reader
                )
                4 -> orgDisplayName = nullableStringAdapter.fromJson(reader)
                5 -> pacing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pacing", "pacing", reader
                )
                6 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "source", "source", reader
                    )
                    // 0xffffffbf clears bit 6 (0x40), so source counts as supplied. An explicit
                    // null source throws just above, so it never falls back to "edX".
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> start = nullableStringAdapter.fromJson(reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                9 -> {
                    isLearningSpaceEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLearningSpaceEnabled",
                            "is_learning_space_enabled", reader
                        )
                    // 0xfffffdff clears bit 9 (0x200), so isLearningSpaceEnabled counts as
                    // supplied.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next key. Unknown fields
                    // are therefore ignored, not rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffdbf is -1 with bits 6 and 9 cleared, meaning both defaulted keys were read. For
        // example, JSON without "source" leaves mask0 at 0xfffffdff, so the reflective branch runs
        // and "edX" is used. In the direct branch, the cast of source cannot fail, because bit 6
        // is cleared only after a non-null assignment.
        return if (mask0 == 0xfffffdbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CourseDiscoveryResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty(
                    "imageUrl", "image_url", reader
                ),
                language = language ?: throw Util.missingProperty(
                    "language", "language", reader
                ),
                org = org ?: throw Util.missingProperty("org", "org", reader),
                orgDisplayName = orgDisplayName,
                pacing = pacing ?: throw Util.missingProperty("pacing", "pacing", reader),
                source = source as String,
                start = start,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                isLearningSpaceEnabled = isLearningSpaceEnabled
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then the object
            // constructor
            @Suppress("KotlinConstantConditions")
            val localConstructor: Constructor<CourseDiscoveryResponse> = constructorRef
                ?: CourseDiscoveryResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order. Then come the mask and a null marker,
            // matching the parameter types looked up above. Required fields are still checked for
            // absence before the call.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                language ?: throw Util.missingProperty("language", "language", reader),
                org ?: throw Util.missingProperty("org", "org", reader),
                orgDisplayName,
                pacing ?: throw Util.missingProperty("pacing", "pacing", reader),
                source,
                start,
                title ?: throw Util.missingProperty("title", "title", reader),
                isLearningSpaceEnabled,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Refuses a null value, because the generated JSON always describes an object. A caller
     * wanting null output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CourseDiscoveryResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written on each call, including the two nullable ones, with key names
        // matching the options table used when reading.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("org")
        stringAdapter.toJson(writer, value_.org)
        writer.name("org_display_name")
        nullableStringAdapter.toJson(writer, value_.orgDisplayName)
        writer.name("pacing")
        stringAdapter.toJson(writer, value_.pacing)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("is_learning_space_enabled")
        booleanAdapter.toJson(writer, value_.isLearningSpaceEnabled)
        writer.endObject()
    }
}
