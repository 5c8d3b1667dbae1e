/*
 * Maps a course credential JSON object whose nine keys are all optional: eight nullable strings
 * and a nullable list of issuer logo objects. fromJson starts every property at null and fills in
 * only the keys it finds. It passes the result to the constructor with no presence check, so a
 * missing key and an explicit JSON null both end up as null. Unknown keys are skipped. toJson
 * always names all nine keys in options order and passes nulls through to the delegate adapters.
 */
package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CredentialDetailResponse_CourseResponse_CredentialResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CredentialDetailResponse.CourseResponse.CredentialResponse>() {
  /**
   * The position of each name is the index used in fromJson's when, from 0 for admission_criteria
   * to 8 for other_information.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("admission_criteria",
      "course_activity", "course_assessments", "course_description", "course_outcome",
      "expiration_date", "issuer_logos", "issuers", "other_information")

  /**
   * This adapter is shared by all eight string properties, and its label names only the first of
   * them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "admissionCriteria")

  /**
   * The element type is built with Types.newParameterizedType so that Moshi looks up a list
   * adapter for IssuerLogoResponse elements rather than an untyped list.
   */
  private val nullableListOfIssuerLogoResponseAdapter:
      JsonAdapter<List<CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse::class.java),
      emptySet(), "issuerLogos")

  override fun toString(): String =
      buildString(80) {
          append("GeneratedJsonAdapter(").append("CredentialDetailResponse.CourseResponse.CredentialResponse")
          append(')')
      }

  override fun fromJson(reader: JsonReader):
      CredentialDetailResponse.CourseResponse.CredentialResponse {
    var admissionCriteria: String? = null
    var courseActivity: String? = null
    var courseAssessments: String? = null
    var courseDescription: String? = null
    var courseOutcome: String? = null
    var expirationDate: String? = null
    var issuerLogos:
        List<CredentialDetailResponse.CourseResponse.CredentialResponse.IssuerLogoResponse>?
        = null
    var issuers: String? = null
    var otherInformation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no unexpectedNull check here, so a JSON null is stored as null. A later
        // duplicate key overwrites an earlier value, even when it is null: "issuers":"X" followed
        // by "issuers":null leaves issuers null.
        0 -> admissionCriteria = nullableStringAdapter.fromJson(reader)
        1 -> courseActivity = nullableStringAdapter.fromJson(reader)
        2 -> courseAssessments = nullableStringAdapter.fromJson(reader)
        3 -> courseDescription = nullableStringAdapter.fromJson(reader)
        4 -> courseOutcome = nullableStringAdapter.fromJson(reader)
        5 -> expirationDate = nullableStringAdapter.fromJson(reader)
        6 -> issuerLogos = nullableListOfIssuerLogoResponseAdapter.fromJson(reader)
        7 -> issuers = nullableStringAdapter.fromJson(reader)
        8 -> otherInformation = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument may be null, so this never throws for missing keys, and an empty object {}
    // yields a credential with every field null.
    return CredentialDetailResponse.CourseResponse.CredentialResponse(
        admissionCriteria = admissionCriteria,
        courseActivity = courseActivity,
        courseAssessments = courseAssessments,
        courseDescription = courseDescription,
        courseOutcome = courseOutcome,
        expirationDate = expirationDate,
        issuerLogos = issuerLogos,
        issuers = issuers,
        otherInformation = otherInformation
    )
  }

  override fun toJson(writer: JsonWriter, value_:
      CredentialDetailResponse.CourseResponse.CredentialResponse?) {
    // Only the model itself must be non-null; its null fields are allowed below.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, and whether a null value stays in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("admission_criteria")
    nullableStringAdapter.toJson(writer, value_.admissionCriteria)
    writer.name("course_activity")
    nullableStringAdapter.toJson(writer, value_.courseActivity)
    writer.name("course_assessments")
    nullableStringAdapter.toJson(writer, value_.courseAssessments)
    writer.name("course_description")
    nullableStringAdapter.toJson(writer, value_.courseDescription)
    writer.name("course_outcome")
    nullableStringAdapter.toJson(writer, value_.courseOutcome)
    writer.name("expiration_date")
    nullableStringAdapter.toJson(writer, value_.expirationDate)
    writer.name("issuer_logos")
    nullableListOfIssuerLogoResponseAdapter.toJson(writer, value_.issuerLogos)
    writer.name("issuers")
    nullableStringAdapter.toJson(writer, value_.issuers)
    writer.name("other_information")
    nullableStringAdapter.toJson(writer, value_.otherInformation)
    writer.endObject()
  }
}
