/*
 * Stacks one horizontal course card per list entry in a column and can end it with a "see more"
 * link row. A card click hands the course's id, org and gateway flag to onCourseSelected, while a
 * long press hands over the whole CourseModel to onCourseLongPress. The caller decides what either
 * action leads to. The composable keeps no state of its own, so what it shows follows only from
 * the list it is given.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import org.evlazo.academy.core.designsystem.helper.WHOAcademyPreviewProvider
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Every entry is composed in a single pass with no lazy recycling. An empty list yields an empty
 * column with no see-more row.
 */
@Composable
fun ScrollableCourseDiscoverLearning(
    list: List<CourseModel>,
    onCourseSelected: (
        id: String,
        orgId: String,
        isGateway: Boolean
    ) -> Unit,
    onCourseLongPress: (CourseModel) -> Unit,
    onSeeMoreClick: () -> Unit

) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
    ) {
        // Each lambda captures its own course, so a card always reports the item it draws. The
        // 16dp gaps between cards come from the column's spacedBy.
        list.forEach { course ->
            HorizontalCourseCardComponents(
                course = course,
                onLongPress = { onCourseLongPress(course) },
                onClick = {
                    onCourseSelected(
                        course.id,
                        course.org,
                        course.isGateway
                    )
                }
            )

        }

        // "See more" row is shown only once the list has at least five courses
        if (list.size >= 5) {
            // Padding comes before clip and the ripple, so the rounded 8dp ripple area sits inside
            // the 8dp top and 4dp bottom inset. heightIn keeps the row at least 60dp tall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .padding(
                        top = 8.dp,
                        bottom = 4.dp
                    )
                    .clip(shape = RoundedCornerShape(8.dp))
                    .customRippleEffect(onClick = {
                        onSeeMoreClick()
                    }),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Filling the row's width is what lets TextAlign.Center centre the label across
                // the whole row.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.expanded_text_button),
                    style = AcademyTextStyles.textStyleLabelLarge(
                        color = blue700,
                        textAlign = TextAlign.Center
                    )
                )

            }

        }
    }
}

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun ScrollableCourseRowPreview() {
    WHOAcademyPreviewProvider {

    }
}
