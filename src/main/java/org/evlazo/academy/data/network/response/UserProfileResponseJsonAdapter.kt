/*
 * Converts user profile JSON to and from UserProfileResponse using Moshi. Reading walks the object
 * once and matches each key against a fixed table of 34 JSON names. Each value goes to a per-type
 * delegate adapter held in a field, and the results collect in local variables that feed the
 * constructor at the end. Three keys are required: id, keycloak_ref and social_connect. A JSON
 * null for any of them fails as soon as it is read, while a missing key fails only when the object
 * is built. Writing emits every property under the same names and in the same order as the table,
 * and all delegates are fetched from the Moshi instance once, at construction.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.evlazo.academy.data.network.response.constants.ConstantResponse
import org.evlazo.academy.data.network.response.constants.CountryResponse
import org.evlazo.academy.data.network.response.constants.SocialConnectResponse

/**
 * Needs a Moshi instance that can supply adapters for ConstantResponse, CountryResponse and a list
 * of SocialConnectResponse. The lookups run while the fields initialise, so a type Moshi cannot
 * handle fails when this adapter is created, not on the first parse.
 */
class UserProfileResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<UserProfileResponse>() {

    /**
     * selectName returns the position of the matched name in this table, so the branch numbers in
     * fromJson depend on this exact order. Inserting a key shifts every later index: adding a name
     * after "age" would make "country" arrive as 2 and be read as created. The entries are JSON
     * keys, not Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age",
            "country", "created", "email", "email_verified", "is_vle_new_user",
            "family_name", "display_name", "date_of_birth", "city", "gender", "udf_gender",
            "given_name", "id", "interests", "keycloak_ref", "modified", "name",
            "preferred_username", "profile_image_url", "role", "role_tenure", "affiliation",
            "experience", "education", "udf_role", "language", "onboarding", "is_news_letter",
            "is_private", "is_active", "is_deleted", "is_award_name_verified", "social_connect")

    /**
     * One delegate serves every ConstantResponse key: age, gender, role, role_tenure, affiliation,
     * experience and education. The string passed after the empty annotation set is the first
     * property it serves, even though it is reused for the others.
     */
    private val nullableConstantResponseAdapter: JsonAdapter<ConstantResponse?> = moshi.adapter(ConstantResponse::class.java,
            emptySet(), "age")

    private val nullableCountryResponseAdapter: JsonAdapter<CountryResponse?> = moshi.adapter(CountryResponse::class.java,
            emptySet(), "country")

    /**
     * Shared by all nullable string keys, from created through language. A JSON null yields a
     * Kotlin null here rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "created")

    /**
     * Boolean::class.javaObjectType asks for the boxed type, whose Moshi adapter accepts JSON
     * null. This delegate handles email_verified, is_vle_new_user, onboarding and every is_* key.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "emailVerified")

    /**
     * Int::class.java is the primitive int type, so this delegate reads a plain JSON number for
     * id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * Typed non-null and used only for keycloak_ref, so its result can be checked and reported as
     * a required field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "keycloakRef")

    /**
     * Built from a parameterized List<SocialConnectResponse> type so Moshi decodes each array
     * element with the element adapter. It is used only for social_connect.
     */
    private val listOfSocialConnectResponseAdapter: JsonAdapter<List<SocialConnectResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SocialConnectResponse::class.java),
            emptySet(), "socialConnectList")

    /**
     * Label returned when the adapter itself is printed; 41 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserProfileResponse")
        append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object and consumes all of it, including
     * unknown keys. It returns a new UserProfileResponse, or throws the JsonDataException built by
     * Util when a required field is null or absent.
     */
    override fun fromJson(reader: JsonReader): UserProfileResponse {
        // Every slot starts null so the end can tell a key that was never seen. For optional
        // fields null simply passes through; for the three required ones it means the key was
        // absent.
        var age: ConstantResponse? = null
        var country: CountryResponse? = null
        var created: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var vleNewUser: Boolean? = null
        var familyName: String? = null
        var displayName: String? = null
        var dob: String? = null
        var city: String? = null
        var gender: ConstantResponse? = null
        var genderUdf: String? = null
        var givenName: String? = null
        var id: Int? = null
        var interests: String? = null
        var keycloakRef: String? = null
        var modified: String? = null
        var name: String? = null
        var preferredUsername: String? = null
        var profilePic: String? = null
        var role: ConstantResponse? = null
        var roleTenure: ConstantResponse? = null
        var affiliation: ConstantResponse? = null
        var experience: ConstantResponse? = null
        var education: ConstantResponse? = null
        var roleUdf: String? = null
        var language: String? = null
        var onboarding: Boolean? = null
        var newsLetter: Boolean? = null
        var isPrivate: Boolean? = null
        var active: Boolean? = null
        var deleted: Boolean? = null
        var awardNameVerified: Boolean? = null
        var socialConnectList: List<SocialConnectResponse>? = null

        reader.beginObject()
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the name is not in options. selectName leaves an
                    // unmatched name unconsumed, so skipName and then skipValue are both needed to
                    // reach the next key; for example, an extra "nickname": {...} is dropped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> age = nullableConstantResponseAdapter.fromJson(reader)
                1 -> country = nullableCountryResponseAdapter.fromJson(reader)
                2 -> created = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> emailVerified = nullableBooleanAdapter.fromJson(reader)
                5 -> vleNewUser = nullableBooleanAdapter.fromJson(reader)
                6 -> familyName = nullableStringAdapter.fromJson(reader)
                7 -> displayName = nullableStringAdapter.fromJson(reader)
                8 -> dob = nullableStringAdapter.fromJson(reader)
                9 -> city = nullableStringAdapter.fromJson(reader)
                10 -> gender = nullableConstantResponseAdapter.fromJson(reader)
                11 -> genderUdf = nullableStringAdapter.fromJson(reader)
                12 -> givenName = nullableStringAdapter.fromJson(reader)
                // id is required and non-null. A null result is reported right away with the
                // Kotlin name and the JSON name, instead of waiting for the missing-key check at
                // construction.
                13 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                14 -> interests = nullableStringAdapter.fromJson(reader)
                // Same rule as id, reported under keycloakRef and keycloak_ref.
                15 -> {
                    keycloakRef = stringAdapter.fromJson(reader)
                    if (keycloakRef == null) {
                        throw Util.unexpectedNull("keycloakRef",
                                "keycloak_ref", reader)
                    }
                }
                16 -> modified = nullableStringAdapter.fromJson(reader)
                17 -> name = nullableStringAdapter.fromJson(reader)
                18 -> preferredUsername = nullableStringAdapter.fromJson(reader)
                19 -> profilePic = nullableStringAdapter.fromJson(reader)
                20 -> role = nullableConstantResponseAdapter.fromJson(reader)
                21 -> roleTenure = nullableConstantResponseAdapter.fromJson(reader)
                22 -> affiliation = nullableConstantResponseAdapter.fromJson(reader)
                23 -> experience = nullableConstantResponseAdapter.fromJson(reader)
                24 -> education = nullableConstantResponseAdapter.fromJson(reader)
                25 -> roleUdf = nullableStringAdapter.fromJson(reader)
                26 -> language = nullableStringAdapter.fromJson(reader)
                27 -> onboarding = nullableBooleanAdapter.fromJson(reader)
                28 -> newsLetter = nullableBooleanAdapter.fromJson(reader)
                29 -> isPrivate = nullableBooleanAdapter.fromJson(reader)
                30 -> active = nullableBooleanAdapter.fromJson(reader)
                31 -> deleted = nullableBooleanAdapter.fromJson(reader)
                32 -> awardNameVerified = nullableBooleanAdapter.fromJson(reader)
                // social_connect must be an array: null fails here, while an empty array passes as
                // an empty list.
                33 -> {
                    socialConnectList = listOfSocialConnectResponseAdapter.fromJson(reader)
                    if (socialConnectList == null) {
                        throw Util.unexpectedNull("socialConnectList",
                                "social_connect", reader)
                    }
                }
                else -> {
                }
            }
        }
        // Closes the object so the reader sits just after it, ready for whatever encloses this
        // profile.
        reader.endObject()

        // Required values are unwrapped with ?:, so a key that never appeared throws
        // missingProperty. For example, a body with only "id": 5 and "keycloak_ref" fails on
        // social_connect. Some locals differ from the parameter names: vleNewUser feeds
        // isVleNewUser, dob feeds dateOfBirth and language feeds languageCode.
        return UserProfileResponse(
            age = age,
            country = country,
            created = created,
            email = email,
            isVleNewUser = vleNewUser,
            emailVerified = emailVerified,
            familyName = familyName,
            displayName = displayName,
            dateOfBirth = dob,
            city = city,
            gender = gender,
            genderUdf = genderUdf,
            givenName = givenName,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            interests = interests,
            keycloakRef = keycloakRef ?: throw Util.missingProperty("keycloakRef",
                    "keycloak_ref", reader),
            modified = modified,
            name = name,
            preferredUsername = preferredUsername,
            profilePic = profilePic,
            role = role,
            roleTenure = roleTenure,
            affiliation = affiliation,
            experience = experience,
            education = education,
            roleUdf = roleUdf,
            languageCode = language,
            onboarding = onboarding,
            isNewsLetter = newsLetter,
            isPrivate = isPrivate,
            isActive = active,
            isDeleted = deleted,
            isAwardNameVerified = awardNameVerified,
            socialConnectList = socialConnectList ?: throw Util.missingProperty("socialConnectList",
                    "social_connect", reader)
        )
    }

    /**
     * Handles non-null writes only. A null value throws, so callers that need a JSON null must
     * wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: UserProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even for null properties. Whether a name followed by null appears
        // in the output depends on the writer's serializeNulls setting, which by default drops it.
        writer.beginObject()
        writer.name("age")
        nullableConstantResponseAdapter.toJson(writer, value.age)
        writer.name("country")
        nullableCountryResponseAdapter.toJson(writer, value.country)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value.created)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("email_verified")
        nullableBooleanAdapter.toJson(writer, value.emailVerified)
        writer.name("is_vle_new_user")
        nullableBooleanAdapter.toJson(writer, value.isVleNewUser)
        writer.name("family_name")
        nullableStringAdapter.toJson(writer, value.familyName)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("date_of_birth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("gender")
        nullableConstantResponseAdapter.toJson(writer, value.gender)
        writer.name("udf_gender")
        nullableStringAdapter.toJson(writer, value.genderUdf)
        writer.name("given_name")
        nullableStringAdapter.toJson(writer, value.givenName)
        writer.name("id")
        // id and keycloak_ref are non-null in the model, so they go through the non-null
        // delegates.
        intAdapter.toJson(writer, value.id)
        writer.name("interests")
        nullableStringAdapter.toJson(writer, value.interests)
        writer.name("keycloak_ref")
        stringAdapter.toJson(writer, value.keycloakRef)
        writer.name("modified")
        nullableStringAdapter.toJson(writer, value.modified)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("preferred_username")
        nullableStringAdapter.toJson(writer, value.preferredUsername)
        writer.name("profile_image_url")
        nullableStringAdapter.toJson(writer, value.profilePic)
        writer.name("role")
        nullableConstantResponseAdapter.toJson(writer, value.role)
        writer.name("role_tenure")
        nullableConstantResponseAdapter.toJson(writer, value.roleTenure)
        writer.name("affiliation")
        nullableConstantResponseAdapter.toJson(writer, value.affiliation)
        writer.name("experience")
        nullableConstantResponseAdapter.toJson(writer, value.experience)
        writer.name("education")
        nullableConstantResponseAdapter.toJson(writer, value.education)
        writer.name("udf_role")
        nullableStringAdapter.toJson(writer, value.roleUdf)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.languageCode)
        writer.name("onboarding")
        nullableBooleanAdapter.toJson(writer, value.onboarding)
        writer.name("is_news_letter")
        nullableBooleanAdapter.toJson(writer, value.isNewsLetter)
        writer.name("is_private")
        nullableBooleanAdapter.toJson(writer, value.isPrivate)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("is_deleted")
        nullableBooleanAdapter.toJson(writer, value.isDeleted)
        writer.name("is_award_name_verified")
        nullableBooleanAdapter.toJson(writer, value.isAwardNameVerified)
        writer.name("social_connect")
        listOfSocialConnectResponseAdapter.toJson(writer, value.socialConnectList)
        writer.endObject()
    }
}
