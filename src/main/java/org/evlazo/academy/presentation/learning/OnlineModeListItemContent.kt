/*
 * Renders one course card of the online list by index, marking whether that course is in the
 * offline list. The list of courses and the offline list are fixed when the object is built, and
 * every index the caller passes must be valid for items. Long press passes the whole course to its
 * callback, while click passes only the course id.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.evlazo.academy.core.designsystem.course_card.VerticalCourseCardComponent
import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal class OnlineModeListItemContent(
    private val items: List<CourseModel>,
    private val offlineCourses: List<CourseModel>,
    private val onCardLongPress: (CourseModel) -> Unit,
    private val onCardClick: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val course = this@OnlineModeListItemContent.items[index]
        // Offline ids are matched by id alone, so a downloaded copy counts even if it is a
        // different object.
        val localIds = this@OnlineModeListItemContent.offlineCourses.map { it.id }
        val isDownloaded = localIds.contains(course.id)

        // Each callback lambda captures this item's course, so a tap reports the card that was
        // tapped.
        VerticalCourseCardComponent(
            course,
            isDownloaded,
            true,
            true,
            { onCardLongPress(course) },
            { onCardClick(course.id) },
        )
    }
}
