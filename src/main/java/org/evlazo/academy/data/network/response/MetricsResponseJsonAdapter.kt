/*
 * Reads and writes MetricsResponse as a JSON object, handing both nested objects to their own
 * adapters and the percentage to a double adapter. fromJson records in a bit mask whether
 * progress_percentage appeared. If it did, the primary constructor is called directly. If it did
 * not, the Kotlin default-argument constructor is found by reflection, cached in constructorRef,
 * and given the mask so that it fills in 0.0. toJson always writes all three keys.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MetricsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetricsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("assessments",
        "progress_percentage", "sections")

    private val assessmentsResponseAdapter: JsonAdapter<AssessmentsResponse> =
        moshi.adapter(AssessmentsResponse::class.java, emptySet(), "assessments")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "progressPercentage")

    private val sectionsResponseAdapter: JsonAdapter<SectionsResponse> =
        moshi.adapter(SectionsResponse::class.java, emptySet(), "sections")

    /**
     * Volatile so that a constructor stored by one thread is seen by others. If two threads race,
     * each may look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<MetricsResponse>? = null

    /**
     * 37 is the exact result length: 21 prefix characters, 15 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("MetricsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MetricsResponse {
        // Stays 0.0 when the key is absent. The reflective constructor then substitutes the
        // declared default because the mask bit is still set.
        var progressPercentage = 0.0
        // All bits set means every defaultable parameter is still unset. Bit 1 (0x2) stands for
        // progressPercentage, the second constructor parameter.
        var mask = -1
        var assessments: AssessmentsResponse? = null
        var sections: SectionsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assessments = assessmentsResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("assessments", "assessments", reader)

                1 -> {
                    progressPercentage = doubleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("progressPercentage", "progress_percentage",
                                reader)
                    // $mask is inverted
                    mask = mask and 0x2.inv()
                }

                2 -> sections = sectionsResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sections", "sections", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading the key computes -1 and 0x2.inv(), which is -3, so -3 means no default is needed
        // and reflection is skipped.
        if (mask == -3) {
            return MetricsResponse(
                assessments = assessments ?: throw
                Util.missingProperty("assessments", "assessments", reader),
                progressPercentage = progressPercentage,
                sections = sections ?: throw
                Util.missingProperty("sections", "sections", reader)
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // This is the constructor Kotlin adds for default arguments, with an extra Int mask
            // and a marker parameter. It is reached only when the key was absent, leaving mask at
            // -1.
            localConstructor =
                    MetricsResponse::class.java.getDeclaredConstructor(
                            AssessmentsResponse::class.java,
                            Double::class.javaPrimitiveType,
                            SectionsResponse::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
            this.constructorRef = localConstructor
        }
        // Required fields are still checked before the call, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
                assessments ?: throw
                        Util.missingProperty("assessments", "assessments", reader),
                progressPercentage,
                sections ?: throw
                        Util.missingProperty("sections", "sections", reader),
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetricsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assessments")
        assessmentsResponseAdapter.toJson(writer, value_.assessments)
        writer.name("progress_percentage")
        doubleAdapter.toJson(writer, value_.progressPercentage)
        writer.name("sections")
        sectionsResponseAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

}
