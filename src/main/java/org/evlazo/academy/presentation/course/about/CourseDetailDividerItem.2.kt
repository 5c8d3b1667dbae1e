package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.Gray250

@Composable
internal fun LazyItemScope.CourseDetailDividerItem(
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean,
) {
    // Start and end are each 80dp only in landscape outside course-detail navigation, otherwise
    // 16dp, matching CourseDetailSummaryItem's horizontal inset.
    Divider(
        modifier = Modifier
            .padding(
                start = if (!isCourseDetailNavigation && isLandscape)
                    80.dp else 16.dp,
                top = 48.dp,
                end = if (isCourseDetailNavigation || !isLandscape)
                    16.dp else 80.dp,
            ),
        color = Gray250,
        thickness = 1.dp
    )
}
