/*
 * Carries a course id, a discussion id and a membership flag as one data-class value.
 */
package org.evlazo.academy.presentation._navigation

data class TeamDiscussionScreenNavArgs(
    val courseId: String,
    val discussionId : String,
    val isMemberOfThisTopic : Boolean

)
