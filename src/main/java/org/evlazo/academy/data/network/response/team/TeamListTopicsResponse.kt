/*
 * Holds the JSON body for one team topic and maps it into TeamListTopicsModel using named
 * arguments, so the order in which its fields are declared does not matter.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.evlazo.academy.domain.model.team.TeamListTopicsModel

/**
 * All six properties are non-nullable, so the generated adapter rejects a topic whose JSON lacks
 * any of these keys or carries null for one.
 */
@JsonClass(generateAdapter = true)
data class TeamListTopicsResponse(
    @Json(name = "description")
    val description: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "max_team_size")
    val maxTeamSize: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "team_count")
    val teamCount: Int,
    @Json(name = "is_restricted")
    val isRestricted: Boolean
) {
    /**
     * isAdmin has no JSON source, so every mapped topic always starts false.
     */
    fun toDomainModel(): TeamListTopicsModel =
        TeamListTopicsModel(
            id = id,
            name = name,
            description = description,
            isAdmin = false,
            maxTeamSize = maxTeamSize,
            teamCount = teamCount,
            isRestricted = isRestricted
        )
}
