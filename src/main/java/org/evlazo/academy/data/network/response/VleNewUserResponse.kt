/*
 * Holds the nullable "is_vle_new_user" flag and maps it to VleNewUserModel, where a null flag
 * becomes false.
 */
package org.evlazo.academy.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.courseStructure.VleNewUserModel

@JsonClass(generateAdapter = true)
data class VleNewUserResponse(
    @Json(name = "is_vle_new_user") val isVleNewUser: Boolean?
) {
    fun toDomainModel(): VleNewUserModel =
        VleNewUserModel(isVleNewUser ?: false)
}
