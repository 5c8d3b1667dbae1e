/*
 * Converts SectionsResponse to and from a Moshi JSON object with the integer keys "all" and
 * "completed". fromJson matches each key against a fixed options table and reads its value through
 * one shared Int adapter. It also records in a bit mask which keys appeared. When both keys were
 * read it calls the primary constructor. Otherwise it calls the synthetic defaults constructor,
 * which is found by reflection and cached in constructorRef. toJson writes both keys in a fixed
 * order.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("all", "completed")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "all")

    override fun toString(): String = "GeneratedJsonAdapter(SectionsResponse)"

    override fun fromJson(reader: JsonReader): SectionsResponse {
        var completed: Int? = 0
        var all: Int? = 0
        // Every bit starts set. Reading "all" clears bit 0 and reading "completed" clears bit 1,
        // so a bit still set marks a parameter that takes its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    all =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "all",
                            "all",
                            reader
                        )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    completed = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completed", "completed", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, which means both keys were present. For example,
        // {"all":5,"completed":2} builds SectionsResponse(5, 2) directly, without reflection.
        if (mask0 == -4) {
            return SectionsResponse(all!!, completed!!)
        }
        val constructor = constructorRef ?: SectionsResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
            .also { this.constructorRef = it }
        // If only "all" was present, the mask is -2. The constructor then keeps the parsed all and
        // applies its default for completed, and the placeholder 0 passed for completed is
        // ignored.
        return constructor.newInstance(all, completed, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SectionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("all")
        intAdapter.toJson(writer, value_.all)
        writer.name("completed")
        intAdapter.toJson(writer, value_.completed)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<SectionsResponse>? = null
}
