/*
 * Converts a profile response to AuthProfileModel, replacing null interests and profileImageUrl
 * with empty strings and copying the other fields unchanged.
 */
@file:JvmName("AuthProfileResponseKt")

package org.evlazo.academy.data.network.response

import org.evlazo.academy.domain.model.AuthProfileModel

fun AuthProfileResponse.toDomainModel() =
    AuthProfileModel(
        interests = interests ?: "",
        isEnrolled = isEnrolled,
        isAwardNameConfirmation = isAwardNameConfirmation,
        name = name,
        profileImageUrl = profileImageUrl ?: ""
    )
