/*
 * Reads and writes AssessmentsResponse as a JSON object with keys all and completed, using one
 * shared Int adapter for both values. fromJson records which keys appeared in a bit mask. When
 * both keys appear, it calls the constructor directly. Otherwise, it calls the defaults
 * constructor through reflection, so that omitted fields take their declared defaults.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssessmentsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssessmentsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("all", "completed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "all")

  /**
   * Filled on the first partial read and reused afterward; volatile so other threads see it, and
   * at worst two threads both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AssessmentsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AssessmentsResponse)"

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): AssessmentsResponse {
    var all: Int? = 0
    var completed: Int? = 0
    // Every bit starts set; reading all clears bit 0 and reading completed clears bit 1, so an
    // object with only all leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here instead of falling back to the default of 0.
          all = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "all", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          completed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader)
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
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AssessmentsResponse(
          all = all!!,
          completed = completed!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AssessmentsResponse> = this.constructorRef ?:
          AssessmentsResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with their defaults, so the
      // placeholder 0 passed for a missing key is ignored.
      localConstructor.newInstance(
          all,
          completed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AssessmentsResponse?) {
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
}
