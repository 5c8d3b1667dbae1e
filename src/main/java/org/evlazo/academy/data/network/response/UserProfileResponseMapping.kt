/*
 * Turns a parsed UserProfileResponse into the domain UserProfileModel, replacing every absent
 * value with a fixed default. The JvmName keeps the Java-facing class name UserProfileResponseKt.
 */
@file:JvmName("UserProfileResponseKt")

package org.evlazo.academy.data.network.response

import org.evlazo.academy.data.network.response.constants.toDomainModel
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.constants.CountryModel

/**
 * Nullable strings become "", absent nested objects become a default ConstantModel or
 * CountryModel, and language falls back to "en". socialConnectList needs no fallback because
 * parsing already requires it.
 */
fun UserProfileResponse.toDomainModel() : UserProfileModel {
    // emailVerified, isVleNewUser and onboarding default to true when missing, while the other
    // flags default to false. So a response without email_verified maps to a verified email.
    return UserProfileModel(
        id = id,
        keycloakRef = keycloakRef,
        created = created.orEmpty(),
        modified = modified.orEmpty(),
        email = email.orEmpty(),
        emailVerified = emailVerified ?: true,
        isVleNewUser = isVleNewUser ?: true,
        profilePic = profilePic.orEmpty(),
        firstName = givenName.orEmpty(),
        familyName = familyName.orEmpty(),
        displayName = displayName.orEmpty(),
        dateOfBirth = dateOfBirth.orEmpty(),
        fullName = name.orEmpty(),
        cityName = city.orEmpty(),
        preferredName = preferredUsername.orEmpty(),
        age = age?.toDomainModel() ?: ConstantModel(),
        gender = gender?.toDomainModel() ?: ConstantModel(),
        genderUdf = genderUdf.orEmpty(),
        interests = interests.orEmpty(),
        country = country?.toDomainModel() ?: CountryModel(),
        role = role?.toDomainModel() ?: ConstantModel(),
        roleTenure = roleTenure?.toDomainModel() ?: ConstantModel(),
        affiliation = affiliation?.toDomainModel() ?: ConstantModel(),
        education = education?.toDomainModel() ?: ConstantModel(),
        experience = experience?.toDomainModel() ?: ConstantModel(),
        roleUdf = roleUdf.orEmpty(),
        onboarding = onboarding ?: true,
        isDeleted = isDeleted ?: false,
        isPrivate = isPrivate ?: false,
        isActive = isActive ?: false,
        isNewsLetter = isNewsLetter ?: false,
        isAwardNameVerified = isAwardNameVerified ?: false,
        socialConnectList = socialConnectList.map {
            // Each entry is mapped one-to-one, keeping list order.
            it.toDomainModel()
        },
        languageCode = languageCode ?: "en"
    )
}
