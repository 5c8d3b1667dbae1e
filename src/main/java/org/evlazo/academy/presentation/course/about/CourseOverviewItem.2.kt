package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId

/**
 * Lazy list item that centres the course overview in a full-size column.
 */
class CourseOverviewItem(
    private val course: CourseDetailModel,
    private val lazyRowModifier: Modifier,
    private val isLandscape: Boolean,
    private val userProfilePicUrlString: String,
    private val onModulesUnitClick: (courseDetailUnitId: SequenceUnitId) -> Unit,
    private val tabList: List<CourseDetailTab>,
    private val courseDetailTab: CourseDetailTab,
    private val onTabClick: (CourseDetailTab) -> Unit,
    private val courseOverviewDataModel: CourseOverviewModel,
    private val hasOverview: Boolean?,
    private val sectionExpandState: List<Boolean>,
    private val onSectionSelected: ((sectionId: Int) -> Unit)?,
) {
    @Composable
    context(LazyItemScope)
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isStartingSoon is derived here from the course status rather than passed in. The
            // optional section callback is wrapped so CourseOverview always gets a non-null
            // lambda. When onSectionSelected is null, section taps do nothing. Every other
            // argument is passed through unchanged.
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
}
