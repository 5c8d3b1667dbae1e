/*
 * Converts ProfileBody to and from JSON with Moshi's streaming reader and writer. Reading matches
 * each key against a fixed options table by index and hands the value to one of three nullable
 * delegate adapters. Those delegates are created once from the Moshi instance. The object is built
 * only after the closing brace is consumed. Writing emits the same sixteen keys in the same order
 * and passes null properties to the delegates.
 */
package org.evlazo.academy.data.network.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileBody>() {

  /**
   * The position of each name is the index selectName returns, so fromJson's branch numbers must
   * follow this order. For example, "country" sits at position 5 and lands in branch 5. Inserting
   * a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("given_name", "family_name",
      "display_name", "gender", "udf_gender", "country", "role", "udf_role", "role_tenure",
      "education", "experience", "affiliation", "date_of_birth", "city", "onboarding",
      "is_award_name_verified")

  /**
   * One String adapter serves all seven string properties. The third argument only names a
   * property for error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "firstName")

  /**
   * javaObjectType requests the boxed Integer type, so a JSON null can be read instead of failing
   * as it would for a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "gender")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "onboarding")

  /**
   * The capacity 33 is 21 characters for "GeneratedJsonAdapter(", 11 for "ProfileBody" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileBody").append(')') }

  /**
   * Every local starts as null, so an absent key leaves its property null and no key is required.
   * If a key appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): ProfileBody {
    reader.beginObject()
    var firstName: String? = null
    var familyName: String? = null
    var publicName: String? = null
    var gender: Int? = null
    var genderUdf: String? = null
    var country: Int? = null
    var role: Int? = null
    var udfRole: String? = null
    var tenure: Int? = null
    var education: Int? = null
    var experience: Int? = null
    var affiliation: Int? = null
    var dateOfBirth: String? = null
    var city: String? = null
    var onboarding: Boolean? = null
    var isAwardNameConfirmation: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> familyName = nullableStringAdapter.fromJson(reader)
        2 -> publicName = nullableStringAdapter.fromJson(reader)
        3 -> gender = nullableIntAdapter.fromJson(reader)
        4 -> genderUdf = nullableStringAdapter.fromJson(reader)
        5 -> country = nullableIntAdapter.fromJson(reader)
        6 -> role = nullableIntAdapter.fromJson(reader)
        7 -> udfRole = nullableStringAdapter.fromJson(reader)
        8 -> tenure = nullableIntAdapter.fromJson(reader)
        9 -> education = nullableIntAdapter.fromJson(reader)
        10 -> experience = nullableIntAdapter.fromJson(reader)
        11 -> affiliation = nullableIntAdapter.fromJson(reader)
        12 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        13 -> city = nullableStringAdapter.fromJson(reader)
        14 -> onboarding = nullableBooleanAdapter.fromJson(reader)
        15 -> isAwardNameConfirmation = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it. skipValue then
          // drops the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before returning, or the reader would be left inside the
    // object.
    reader.endObject()
    // The local udfRole is passed to the constructor parameter spelled udf_role.
    return ProfileBody(
        firstName = firstName,
        familyName = familyName,
        publicName = publicName,
        gender = gender,
        genderUdf = genderUdf,
        country = country,
        role = role,
        udf_role = udfRole,
        tenure = tenure,
        education = education,
        experience = experience,
        affiliation = affiliation,
        dateOfBirth = dateOfBirth,
        city = city,
        onboarding = onboarding,
        isAwardNameConfirmation = isAwardNameConfirmation
    )
  }

  /**
   * A null ProfileBody is rejected instead of being written as JSON null. Null properties inside
   * it are still handed to the delegates.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("given_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("family_name")
    nullableStringAdapter.toJson(writer, value_.familyName)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.publicName)
    writer.name("gender")
    nullableIntAdapter.toJson(writer, value_.gender)
    writer.name("udf_gender")
    nullableStringAdapter.toJson(writer, value_.genderUdf)
    writer.name("country")
    nullableIntAdapter.toJson(writer, value_.country)
    writer.name("role")
    nullableIntAdapter.toJson(writer, value_.role)
    writer.name("udf_role")
    nullableStringAdapter.toJson(writer, value_.udf_role)
    writer.name("role_tenure")
    nullableIntAdapter.toJson(writer, value_.tenure)
    writer.name("education")
    nullableIntAdapter.toJson(writer, value_.education)
    writer.name("experience")
    nullableIntAdapter.toJson(writer, value_.experience)
    writer.name("affiliation")
    nullableIntAdapter.toJson(writer, value_.affiliation)
    writer.name("date_of_birth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("onboarding")
    nullableBooleanAdapter.toJson(writer, value_.onboarding)
    writer.name("is_award_name_verified")
    nullableBooleanAdapter.toJson(writer, value_.isAwardNameConfirmation)
    writer.endObject()
  }
}
