package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.evlazo.academy.domain.model.team.TeamMembershipModel

@JsonClass(generateAdapter = true)
data class TeamMembershipResponse(
    @Json(name = "last_activity_at")
    val lastActivityAt: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String?,
    @Json(name = "username")
    val username: String
) {
    /**
     * A null profile image URL becomes an empty string, so the model always receives a non-null
     * value.
     */
    fun toDomainModel(): TeamMembershipModel {
        return TeamMembershipModel(
            lastActivityAt = lastActivityAt,
            profileImageUrl = profileImageUrl ?: "",
            username = username,
        )
    }
}
