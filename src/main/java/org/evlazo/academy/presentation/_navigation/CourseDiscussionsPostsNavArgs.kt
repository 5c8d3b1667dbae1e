/*
 * Navigation arguments for the list of posts within one discussion topic of a course.
 */
package org.evlazo.academy.presentation._navigation

data class CourseDiscussionsPostsNavArgs(
    val courseId: String,
    val topicId: String,
    val topicName: String,
)
