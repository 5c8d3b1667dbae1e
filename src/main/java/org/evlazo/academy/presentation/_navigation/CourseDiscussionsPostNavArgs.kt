/*
 * Navigation arguments for a single discussion post, found by the course and post ids.
 */
package org.evlazo.academy.presentation._navigation

data class CourseDiscussionsPostNavArgs(
    val courseId: String,
    val postId: String,
    val topicName: String,
)
