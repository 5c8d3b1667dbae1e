/*
 * Wraps the design-system horizontal course card for the dashboard, passing the course and both
 * gesture callbacks through unchanged, with both callbacks defaulting to no-ops.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel

@Composable
fun HomeScreenCourseCard(
    course: CourseModel,
    onLongPress: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    HorizontalCourseCardComponents(
        course = course,
        onLongPress = onLongPress,
        onClick = onClick,
    )
}

/**
 * Preview only, fed with FakeRepository.getCourse() data.
 */
@Preview
@Composable
private fun CourseCardPreview() {
    // Only onClick is passed here, so onLongPress keeps its empty default.
    HomeScreenCourseCard(
        course = FakeRepository.getCourse(), onClick = {}
    )
}
