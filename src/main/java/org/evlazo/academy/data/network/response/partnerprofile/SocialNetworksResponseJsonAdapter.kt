/*
 * Converts one social network entry between JSON and SocialNetworksResponse using Moshi's reader
 * and writer. fromJson matches each key against a fixed option list and decodes its value with the
 * adapter for that type. It builds the object only after the closing brace. toJson writes the
 * three fields back in a fixed order. name and order must be present and non-null, while url may
 * be absent or null.
 */
package org.evlazo.academy.data.network.response.partnerprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SocialNetworksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SocialNetworksResponse>() {

    /**
     * selectName returns 0, 1 and 2 for name, url and order, in the order listed here, and the
     * when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "order")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SocialNetworksResponse {
        var name: String? = null
        var url: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key makes selectName return -1, and both the key and its value are
                    // skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing name or order throws here.
        // An explicit JSON null has already thrown inside the loop.
        return SocialNetworksResponse(name = name ?: throw Util.missingProperty("name", "name",
            reader), url = url, order = order ?: throw Util.missingProperty("order", "order",
            reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SocialNetworksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SocialNetworksResponse").append(')')
    }
}
