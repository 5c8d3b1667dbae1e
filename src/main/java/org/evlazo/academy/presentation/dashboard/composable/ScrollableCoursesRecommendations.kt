/*
 * Renders an optional heading above a horizontally scrolling row of vertical course cards, one
 * card per entry of list, in list order. Taps pass the course's id, org and isGateway flag to
 * onCourseSelected, and long presses pass the whole CourseModel to onCourseLongPress. The preview
 * function shows only the preview wrapper.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.course_card.VerticalCourseCardComponent
import org.evlazo.academy.core.designsystem.helper.WHOAcademyPreviewProvider
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun ScrollableCoursesRecommendations(
    isTitleVisible: Boolean = false,
    list: List<CourseModel>,
    onCourseLongPress: (CourseModel) -> Unit,
    onCourseSelected: (courseId: String, org: String, isGated: Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // When the title is hidden, a 10dp spacer takes its place, so the row still starts 10dp
        // plus the column's 16dp spacing, 26dp in all, below the top.
        if (isTitleVisible) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.home_screen_suggested_for_you),
                    style = AcademyTextStyles.textStyleLabelMedium(gray430)
                )
            }
        } else {
            Spacer(modifier = Modifier.height(10.dp))
        }
        LazyRow(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This empty item has no width, but the row's 16dp spacing still follows it, so the
            // first card sits 16dp from the edge, in line with the title's 16dp start padding.
            item { }
            // Cards are looked up by index, so an empty list leaves only the two blank edge items.
            items(list.size) {
                val course = list[it]
                VerticalCourseCardComponent(
                    course = course,
                    onClick = { onCourseSelected(course.id, course.org, course.isGateway) },
                    onLongPress = { onCourseLongPress(course) }
                )
            }
            // This mirrors the leading item and leaves 16dp after the last card.
            item { }
        }
    }
}

@Preview(showSystemUi = true, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun ScrollableCourseRowPreview() {
    WHOAcademyPreviewProvider {  }
}
