/*
 * Converts between the JSON object for an achievements detail and AchievementsDetailResponse using
 * Moshi's streaming reader and writer. fromJson walks the object key by key and matches each name
 * against a fixed options table. It hands each value to a shared child adapter, one of which
 * handles the nested MicroCredential list. Every value waits in a local until the object closes;
 * then the response is built and any required key that never appeared is rejected. toJson writes
 * every property back under the same JSON names in a fixed order. The child adapters are built
 * once from the Moshi instance given to the constructor and are the only state kept between calls.
 */
package org.evlazo.academy.data.network.response.credentials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AchievementsDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementsDetailResponse>() {

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; a new key must be appended here and given a branch with the
   * matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("is_certificate_available", "course_key_string", "display_name", "created_date", "org",
          "share_url_certificate", "share_url_consolidated", "download_url_certificate",
          "download_url_consolidated", "module_level_credentials")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCertificateAvailable")

  /**
   * This one String adapter instance is shared by every required string property below, not only
   * courseId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  /**
   * created_date is read through this adapter without a null check, so a JSON null or an absent
   * key leaves createdDate null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "createdDate")

  /**
   * Reads module_level_credentials as a List of MicroCredential; Moshi resolves the element
   * adapter from the parameterized type, so each array item is decoded by whatever adapter this
   * Moshi instance supplies for MicroCredential.
   */
  private val listOfMicroCredentialAdapter: JsonAdapter<List<AchievementsDetailResponse.MicroCredential>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      AchievementsDetailResponse.MicroCredential::class.java), emptySet(), "microCredentials")

  /**
   * The capacity 48 is exactly the result's length: 21 characters for the prefix, 26 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("AchievementsDetailResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AchievementsDetailResponse {
    // Each local stays null until its key is read, which is how the final step tells a missing key
    // from a present one.
    var isCertificateAvailable: Boolean? = null

    var courseId: String? = null

    var courseTitle: String? = null

    var createdDate: String? = null

    var org: String? = null

    var shareUrlCertificate: String? = null

    var shareUrlConsolidated: String? = null

    var downloadUrlCertificate: String? = null

    var downloadUrlConsolidated: String? = null

    var microCredentials: List<AchievementsDetailResponse.MicroCredential>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // For required keys an explicit JSON null fails at once through Util.unexpectedNull, which
        // builds a JsonDataException naming the property, the JSON key and the reader's path.
        0 -> isCertificateAvailable = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isCertificateAvailable", "is_certificate_available", reader)
        1 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
            "course_key_string", reader)
        2 -> courseTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseTitle",
            "display_name", reader)
        3 -> createdDate = nullableStringAdapter.fromJson(reader)
        4 -> org = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("org", "org", reader)
        5 -> shareUrlCertificate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shareUrlCertificate", "share_url_certificate", reader)
        6 -> shareUrlConsolidated = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shareUrlConsolidated", "share_url_consolidated", reader)
        7 -> downloadUrlCertificate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("downloadUrlCertificate", "download_url_certificate", reader)
        8 -> downloadUrlConsolidated = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("downloadUrlConsolidated", "download_url_consolidated", reader)
        9 -> microCredentials = listOfMicroCredentialAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("microCredentials", "module_level_credentials", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the result is built, so the reader is left positioned after this
    // object for the caller.
    reader.endObject()
    // Missing required keys are detected only here, after the whole object is read; for example,
    // an object with every key except org raises Util.missingProperty for org, while a missing
    // created_date just leaves createdDate null.
    return AchievementsDetailResponse(
        isCertificateAvailable = isCertificateAvailable ?: throw
        Util.missingProperty("isCertificateAvailable", "is_certificate_available", reader),
        courseId = courseId ?: throw Util.missingProperty("courseId", "course_key_string", reader),
        courseTitle = courseTitle ?: throw Util.missingProperty("courseTitle", "display_name",
        reader),
        createdDate = createdDate,
        org = org ?: throw Util.missingProperty("org", "org", reader),
        shareUrlCertificate = shareUrlCertificate ?: throw
        Util.missingProperty("shareUrlCertificate", "share_url_certificate", reader),
        shareUrlConsolidated = shareUrlConsolidated ?: throw
        Util.missingProperty("shareUrlConsolidated", "share_url_consolidated", reader),
        downloadUrlCertificate = downloadUrlCertificate ?: throw
        Util.missingProperty("downloadUrlCertificate", "download_url_certificate", reader),
        downloadUrlConsolidated = downloadUrlConsolidated ?: throw
        Util.missingProperty("downloadUrlConsolidated", "download_url_consolidated", reader),
        microCredentials = microCredentials ?: throw
        Util.missingProperty("microCredentials", "module_level_credentials", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AchievementsDetailResponse?) {
    // Writing null is refused rather than emitted as JSON null; callers that need nullable output
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_certificate_available")
    booleanAdapter.toJson(writer, value.isCertificateAvailable)
    writer.name("course_key_string")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.courseTitle)
    // Whether a null createdDate appears as JSON null or the key is dropped depends on the
    // writer's serializeNulls setting.
    writer.name("created_date")
    nullableStringAdapter.toJson(writer, value.createdDate)
    writer.name("org")
    stringAdapter.toJson(writer, value.org)
    writer.name("share_url_certificate")
    stringAdapter.toJson(writer, value.shareUrlCertificate)
    writer.name("share_url_consolidated")
    stringAdapter.toJson(writer, value.shareUrlConsolidated)
    writer.name("download_url_certificate")
    stringAdapter.toJson(writer, value.downloadUrlCertificate)
    writer.name("download_url_consolidated")
    stringAdapter.toJson(writer, value.downloadUrlConsolidated)
    // The list is written as a JSON array, each element serialized by the MicroCredential adapter
    // resolved at construction.
    writer.name("module_level_credentials")
    listOfMicroCredentialAdapter.toJson(writer, value.microCredentials)
    writer.endObject()
  }
}
