/*
 * Shows courses as a horizontally scrolling, lazily composed row of vertical cards. A tap reports
 * the course id to the caller, and a long press reports the whole model. The preview fills the row
 * with fake courses in light and dark modes.
 */
package org.evlazo.academy.presentation.dashboard.composable

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.course_card.VerticalCourseCardComponent
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel

@Composable
fun ScrollableCourses(
    list: List<CourseModel>,
    onCourseLongPress: (CourseModel) -> Unit,
    onCourseSelected: (String) -> Unit,
) {
    // spacedBy also puts 16dp between each spacer and its neighbour, so the first card starts 8 +
    // 16 = 24dp from the row's start edge.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        item {
            Spacer(modifier = Modifier.width(width = 8.dp))
        }
        // An empty list still composes both spacers, with a 16dp gap between them.
        items(
            count = list.size,
        ) { index ->
            val model = list[index]
            // Every card in this row is drawn as an enrolled course.
            VerticalCourseCardComponent(
                course = model,
                onClick = {
                    onCourseSelected(model.id)
                },
                onLongPress = {
                    onCourseLongPress(model)
                },
                isEnrolledCourse = true,
            )
        }
        item {
            Spacer(modifier = Modifier.width(width = 8.dp))
        }
    }
}

@Preview(name = "Course Row - light", showSystemUi = true)
@Preview(name = "Course Row - dark", showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ScrollableCourseRowPreview() {
    ScrollableCourses(
        list = FakeRepository.getFakeCourses(),
        onCourseSelected = {},
        onCourseLongPress = {},
    )
}
