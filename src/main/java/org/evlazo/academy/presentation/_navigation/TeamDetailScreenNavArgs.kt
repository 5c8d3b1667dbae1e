/*
 * Groups the course, topic and team ids with the topic name and a team size limit.
 */
package org.evlazo.academy.presentation._navigation

data class TeamDetailScreenNavArgs(
    val courseId: String,
    val topicId : String,
    val topicName: String,
    val maxTeamSize: Int = 0,
    val teamId : String
)
