package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialResponse>() {

    /**
     * Option indices must match the when branches in fromJson: 0 is "completed" (achievedCount),
     * 1 is "all" (totalCount).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completed", "all")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "achievedCount")

    @Volatile
    private var constructorRef: Constructor<CredentialResponse>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CredentialResponse").append(')') }

    override fun fromJson(reader: JsonReader): CredentialResponse {
        var achievedCount: Int? = 0
        var totalCount: Int? = 0
        // Every bit starts set; bit 0 (achievedCount) and bit 1 (totalCount) are cleared once
        // their key is read. The defaults constructor uses its default for any bit still set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    achievedCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("achievedCount", "completed", reader)

                    // Clear the default bit for achievedCount
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalCount", "all", reader)

                    // Clear the default bit for totalCount
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared, so both keys were present. If only
        // "completed" arrives, mask0 is 0xfffffffe and the defaults constructor fills in totalCount.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CredentialResponse(
                    achievedCount = achievedCount as Int,
                    totalCount = totalCount as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CredentialResponse> = this.constructorRef ?:
                    CredentialResponse::class.java.getDeclaredConstructor(Integer.TYPE,
                    Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The placeholder zeros passed for absent keys are ignored because their mask bits are
            // still set.
            localConstructor.newInstance(
                    achievedCount,
                    totalCount,
                    mask0,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CredentialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completed")
        intAdapter.toJson(writer, value_.achievedCount)
        writer.name("all")
        intAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
