/*
 * Pairs a tab label's string resource id with the tab's position.
 */
package org.evlazo.academy.presentation.course.about

data class CourseDetailTab(
    val title: Int,
    val ordinal: Int,
)
