/*
 * Groups course and topic identifiers, the topic name and the maxTeamSize integer as navigation
 * arguments.
 */
package org.evlazo.academy.presentation._navigation

data class TopicScreenNavArgs(
    val courseId: String,
    val topicId: String,
    val topicName: String,
    val maxTeamSize: Int,
)
