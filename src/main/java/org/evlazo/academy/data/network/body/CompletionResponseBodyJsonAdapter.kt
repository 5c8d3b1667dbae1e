/*
 * Reads and writes CompletionResponseBody as a JSON object through Moshi, passing the one integer
 * to an Int adapter taken from the given Moshi. While reading, a bit mask records whether
 * "completion" appeared. If it did, the constructor is called directly; otherwise a reflectively
 * found defaults constructor applies the Kotlin default. That constructor is looked up once and
 * kept for later calls.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompletionResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CompletionResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("completion")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "completion")

  @Volatile
  private var constructorRef: Constructor<CompletionResponseBody>? = null

  override fun fromJson(reader: JsonReader): CompletionResponseBody {
    // This is only a placeholder. When the key is missing, the defaults constructor ignores this
    // value because bit 0 of the mask stays set.
    var completion: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          completion = intAdapter.fromJson(reader)
          if (completion == null) {
            throw Util.unexpectedNull("completion", "completion", reader)
          }
          // Clearing bit 0 marks the value as supplied, turning -1 into -2. So {"completion":5}
          // builds directly with 5, while {} leaves the mask at -1 and the default 1 is used.
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      CompletionResponseBody(completion!!)
    } else {
      // Missing fields: go through the synthetic defaults constructor
      val localConstructor: Constructor<CompletionResponseBody> = this.constructorRef ?:
          CompletionResponseBody::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                                                             this.constructorRef = it
                                                                                                }
      localConstructor.newInstance(completion, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CompletionResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("completion")
    intAdapter.toJson(writer, value.completion)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(44)
      .append("GeneratedJsonAdapter(").append("CompletionResponseBody").append(')')
      .toString()
}
