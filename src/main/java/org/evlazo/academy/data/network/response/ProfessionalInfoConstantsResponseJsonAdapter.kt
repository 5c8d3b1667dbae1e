/*
 * Reads and writes ProfessionalInfoConstantsResponse as a JSON object through Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed options table and hands the value
 * to one of three list adapters, which are obtained from the Moshi instance when the adapter is
 * constructed. It collects the results in nullable locals, and only after the object closes does
 * it build the response, failing on any key that never appeared. toJson writes all nine keys in a
 * fixed order using the same adapters, and the adapter keeps no state between calls beyond these
 * fields.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.evlazo.academy.data.network.response.constants.ConstantLanguageResponse
import org.evlazo.academy.data.network.response.constants.ConstantResponse
import org.evlazo.academy.data.network.response.constants.CountryResponse

class ProfessionalInfoConstantsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionalInfoConstantsResponse>() {
    /**
     * Key order here defines the indexes that selectName returns, from countries at 0 to language
     * at 8. The when branches in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries", "roles",
            "genders", "role_tenures", "ages", "affiliation", "education", "experience",
            "language")

    /**
     * The empty set means no qualifier annotations, and the trailing string only labels the
     * property in Moshi's error messages.
     */
    private val listOfCountryResponseAdapter: JsonAdapter<List<CountryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CountryResponse::class.java), emptySet(), "countries")

    /**
     * One adapter serves all seven ConstantResponse lists; the "roles" label does not limit it to
     * that key.
     */
    private val listOfConstantResponseAdapter: JsonAdapter<List<ConstantResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ConstantResponse::class.java), emptySet(), "roles")

    private val listOfConstantLanguageResponseAdapter: JsonAdapter<List<ConstantLanguageResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ConstantLanguageResponse::class.java), emptySet(), "language")

    /**
     * 55 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ProfessionalInfoConstantsResponse").append(')') }

    /**
     * The reader must be positioned at an object, otherwise beginObject throws. A repeated key is
     * accepted and its last value wins, since each branch overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ProfessionalInfoConstantsResponse {
        reader.beginObject()
        // A null local means the key has not been seen yet. Null values are rejected as they are
        // read, so a null remaining at the end can only mean the key was absent.
        var countries: List<CountryResponse>? = null
        var roles: List<ConstantResponse>? = null
        var genders: List<ConstantResponse>? = null
        var roleTenures: List<ConstantResponse>? = null
        var ages: List<ConstantResponse>? = null
        var affiliation: List<ConstantResponse>? = null
        var education: List<ConstantResponse>? = null
        var experience: List<ConstantResponse>? = null
        var language: List<ConstantLanguageResponse>? = null
        while (reader.hasNext()) {
            // For a known key, selectName consumes the name and returns its index. For any other
            // key it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested content included. This lets extra fields pass
                    // without breaking parsing.
                    reader.skipValue()
                }

                0 -> {
                    // A present key with a JSON null value throws through Util.unexpectedNull,
                    // naming both the property and the key. An empty array is accepted.
                    countries = listOfCountryResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countries", "countries", reader)
                }

                1 -> {
                    roles = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("roles", "roles", reader)
                }

                2 -> {
                    genders = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("genders", "genders", reader)
                }

                3 -> {
                    // roleTenures is the one property whose Kotlin name differs from its JSON key,
                    // which is why the two arguments differ.
                    roleTenures = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("roleTenures", "role_tenures", reader)
                }

                4 -> {
                    ages = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ages", "ages", reader)
                }

                5 -> {
                    affiliation = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("affiliation", "affiliation", reader)
                }

                6 -> {
                    education = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("education", "education", reader)
                }

                7 -> {
                    experience = listOfConstantResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("experience", "experience", reader)
                }

                8 -> {
                    language = listOfConstantLanguageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("language", "language", reader)
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for any enclosing
        // adapter.
        reader.endObject()
        // Absent keys are checked in declaration order after the whole object is read. For
        // example, an object holding only countries fails on roles, even if other keys are also
        // missing.
        return ProfessionalInfoConstantsResponse(
            countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
            roles = roles ?: throw Util.missingProperty("roles", "roles", reader),
            genders = genders ?: throw Util.missingProperty("genders", "genders", reader),
            roleTenures = roleTenures ?: throw Util.missingProperty("roleTenures",
                    "role_tenures", reader),
            ages = ages ?: throw Util.missingProperty("ages", "ages", reader),
            affiliation = affiliation ?: throw Util.missingProperty("affiliation",
                    "affiliation", reader),
            education = education ?: throw Util.missingProperty("education", "education", reader),
            experience = experience ?: throw Util.missingProperty("experience",
                    "experience", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    /**
     * Writes every key, even when its list is empty, so the output always carries the nine keys
     * that fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: ProfessionalInfoConstantsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        listOfCountryResponseAdapter.toJson(writer, value_.countries)
        writer.name("roles")
        listOfConstantResponseAdapter.toJson(writer, value_.roles)
        writer.name("genders")
        listOfConstantResponseAdapter.toJson(writer, value_.genders)
        // The written key is role_tenures, matching the @Json name rather than the property name.
        writer.name("role_tenures")
        listOfConstantResponseAdapter.toJson(writer, value_.roleTenures)
        writer.name("ages")
        listOfConstantResponseAdapter.toJson(writer, value_.ages)
        writer.name("affiliation")
        listOfConstantResponseAdapter.toJson(writer, value_.affiliation)
        writer.name("education")
        listOfConstantResponseAdapter.toJson(writer, value_.education)
        writer.name("experience")
        listOfConstantResponseAdapter.toJson(writer, value_.experience)
        writer.name("language")
        listOfConstantLanguageResponseAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
