/*
 * Navigation arguments for the discussion comments screen, which receives a whole response model.
 */
package org.evlazo.academy.presentation._navigation

import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel

data class CourseDiscussionsCommentsNavArgs(
    val response: DiscussionResponseModel,
    val courseId: String,
)
