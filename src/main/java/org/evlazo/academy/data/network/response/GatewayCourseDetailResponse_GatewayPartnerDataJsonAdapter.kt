/*
 * Reads and writes the partner object nested inside a course detail, following the same pattern as
 * the course adapter. Keys are matched by index into a four-name table, and values are held in
 * locals until the object ends; only then is GatewayPartnerData built. name and org_short_name are
 * required, while short_description and logo may be null or absent.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for the GatewayCourseDetailResponse.GatewayPartnerData class.
 */
class GatewayCourseDetailResponse_GatewayPartnerDataJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<GatewayCourseDetailResponse.GatewayPartnerData>() {
  /**
   * The index order must match the when branches in fromJson: name is 0, short_description is 1,
   * org_short_name is 2 and logo is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "short_description", "org_short_name", "logo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toString(): String = buildString(68) {
    append("GeneratedJsonAdapter(").append("GatewayCourseDetailResponse.GatewayPartnerData").append(')') }

  override fun fromJson(reader: JsonReader): GatewayCourseDetailResponse.GatewayPartnerData {
    var title: String? = null
    var description: String? = null
    var shortName: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "name",
          reader)
        }
        1 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
        }
        // An explicit JSON null for org_short_name is rejected here. If the key never appears,
        // missingProperty fires after the object closes.
        2 -> {
          // shortName
          shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
          "org_short_name", reader)
        }
        3 -> {
          // logo
          logo = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unrecognised key together with its whole value, so the keys after it are
          // still read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GatewayCourseDetailResponse.GatewayPartnerData(
      title = title ?: throw Util.missingProperty("title", "name", reader),
      description = description,
      shortName = shortName ?: throw Util.missingProperty("shortName", "org_short_name", reader),
      logo = logo
    )
  }

  /**
   * Emits all four keys in table order; a null description or logo is written or dropped according
   * to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter,
      value: GatewayCourseDetailResponse.GatewayPartnerData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.title)
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("org_short_name")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value.logo)
    writer.endObject()
  }
}
