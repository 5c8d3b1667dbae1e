/*
 * Holds the user's vote flag and the vote count, which default to false and 0.
 */
package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json

data class DiscussionVoteDto(
    @Json(name = "user_voted") val userVoted: Boolean = false,
    @Json(name = "vote_count") val voteCount: Int = 0,
)
