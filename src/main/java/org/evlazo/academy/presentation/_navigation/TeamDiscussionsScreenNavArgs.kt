/*
 * Pairs a course id with a topic id as an immutable data-class value.
 */
package org.evlazo.academy.presentation._navigation

data class TeamDiscussionsScreenNavArgs(
    val courseId: String,
    val topicId : String

)
