/*
 * Carries a course id, a membership flag and a whole DiscussionResponseModel object instead of
 * only an id.
 */
package org.evlazo.academy.presentation._navigation

import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel

data class TeamCommentScreenNavArgs(
    val courseId: String,
    val isMemberOfThisTopic : Boolean,
    val response : DiscussionResponseModel

)
