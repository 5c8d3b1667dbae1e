/*
 * Reads and writes CountryResponse JSON objects. A single String adapter serves the four text
 * keys, and an Int adapter handles id. fromJson collects each key into a nullable local. When lang
 * was present it calls the data class constructor directly. Otherwise it goes through a reflected
 * constructor that takes a bitmask naming which defaulted parameters to fill. toJson always writes
 * all five keys in a fixed order.
 */
package org.evlazo.academy.data.network.response.constants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryResponse>() {
    /**
     * The order of these names fixes the indices 0 to 4 used by selectName in fromJson, so
     * reordering them would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "dialing_code", "id",
        "lang", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Caches the reflected defaults constructor so the lookup happens once. Volatile makes a value
     * stored by one thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountryResponse>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CountryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CountryResponse {
        var code: String? = null
        var dialingCode: String? = null
        var id: Int? = null
        var lang: String? = null
        var name: String? = null
        // -1 has every bit set, meaning every defaulted parameter takes its default. lang is the
        // fourth parameter, so its bit is 3 (value 8).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> dialingCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dialingCode", "dialing_code", reader)
                2 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                // -1 and -9 gives -9, which clears only bit 3. That is the exact value tested
                // after the loop.
                3 -> {
                    lang = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang",
                        "lang", reader)
                    // lang was given, so its default value is not needed
                    mask0 = mask0 and -9
                }
                4 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -9 only when lang was read, so lang!! cannot fail here. A payload without lang
        // leaves mask0 at -1 and takes the else branch.
        if (mask0 == -9) {
            return CountryResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                dialingCode = dialingCode ?: throw Util.missingProperty("dialingCode", "dialing_code",
                    reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lang = lang!!,
                name = name ?: throw Util.missingProperty("name", "name", reader)
            )
        } else {
            // The parameter types are the five properties in declaration order, then the Int mask
            // and the marker type. They must match the Kotlin defaults constructor or
            // getDeclaredConstructor throws.
            val localConstructor = this.constructorRef ?:
                CountryResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            // lang is passed as null with its bit still set, so the constructor substitutes "".
            // The trailing null fills the marker parameter, and required fields still throw
            // missingProperty when absent.
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                dialingCode ?: throw Util.missingProperty("dialingCode", "dialing_code", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                lang,
                name ?: throw Util.missingProperty("name", "name", reader),
                mask0,
                null
            )
        }
    }

    /**
     * lang is written even when it holds the default "", so every output object carries all five
     * keys.
     */
    override fun toJson(writer: JsonWriter, value_: CountryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.code)
        writer.name("dialing_code")
        this.stringAdapter.toJson(writer, value_.dialingCode)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("lang")
        this.stringAdapter.toJson(writer, value_.lang)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
