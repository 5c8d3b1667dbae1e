/*
 * Lays out course overview content for a lazy list through two overloads. One shows a single
 * description row, using the overview model's short description when hasOverview is true and the
 * course description otherwise. The other centres the full CourseOverview section, derives the
 * starting-soon flag and adapts the optional section callback.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId

@Composable
internal fun LazyItemScope.CourseOverviewItem(
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean,
    hasOverview: Boolean?,
    courseOverviewDataModel: CourseOverviewModel?,
    course: CourseDetailModel
) {
        // Same padding rule as the video item: 80dp per side only outside course-detail navigation
        // in landscape, else 16dp, and top is always 16dp.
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
                // If the model or its short description is null, return@Row leaves the row empty
                // instead of falling back to the course description.
                hasOverview == true -> {
                    CourseOverviewDescriptionText(
                        description = courseOverviewDataModel?.shortDescription ?: return@Row)
                }

                else -> {
                    // Reached when hasOverview is false or null; for example, hasOverview = null
                    // shows course.description.
                    CourseOverviewDescriptionText(description = course.description)
                }
            }
        }
    }

/**
 * This overload is told apart by its parameter list and passes tab, expansion and click state
 * unchanged to CourseOverview.
 */
@Composable
internal fun LazyItemScope.CourseOverviewItem(
    course: CourseDetailModel,
    lazyRowModifier: Modifier,
    isLandscape: Boolean,
    userProfilePicUrlString: String?,
    onModulesUnitClick: (courseDetailUnitId: SequenceUnitId) -> Unit,
    tabList: List<CourseDetailTab>,
    courseDetailTab: CourseDetailTab,
    onTabClick: (CourseDetailTab) -> Unit,
    courseOverviewDataModel: CourseOverviewModel?,
    hasOverview: Boolean?,
    sectionExpandState: List<Boolean>,
    onSectionSelected: ((sectionId: Int) -> Unit)?,
) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isStartingSoon is true only when the status equals STARTING_SOON. The section
            // callback is wrapped so a null onSectionSelected turns section taps into no-ops.
            CourseOverview(
                lazyRowModifier,
                course,
                isLandscape,
                isStartingSoon = course.status == CourseStatus.STARTING_SOON,
                userProfilePicUrlString,
                onModulesUnitClick = onModulesUnitClick,
                tabList,
                courseDetailTab,
                onTabClick,
                courseOverviewDataModel,
                hasOverview,
                sectionExpandState,
                onSectionSelected = { section -> onSectionSelected?.invoke(section) }
            )
        }
    }
