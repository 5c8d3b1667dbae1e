package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.presentation.course.overview.CourseOverviewDescriptionText

internal class CourseOverviewItem(
    private val isCourseDetailNavigation: Boolean,
    private val isLandscape: Boolean,
    private val hasOverview: Boolean?,
    private val courseOverviewDataModel: CourseOverviewModel?,
    private val course: CourseDetailModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) {
        // Same padding rule as the video item: 80dp sides only in landscape outside course-detail
        // navigation.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp,
                    top = 16.dp,
                    end = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp,
                ), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            when {
                // hasOverview is nullable; only true uses the overview, while null or false falls
                // back to the course description.
                hasOverview == true -> {
                    CourseOverviewDescriptionText(
                        text = courseOverviewDataModel?.shortDescription ?: return@Row)
                }

                else -> {
                    CourseOverviewDescriptionText(text = course.description)
                }
            }
        }
    }
}
