/*
 * Shows a course title inside a lazy list item as centered text of at most two lines, with wider
 * side margins in one layout case.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.util.AcademyTextStyles

@Composable
internal fun LazyItemScope.CourseTitleItem(
    course: CourseDetailModel,
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean
) {
        Text(
            text = course.title,
            modifier = Modifier
                .padding(
                    start = if (isCourseDetailNavigation.not() && isLandscape) {
                        80.dp
                    } else {
                        16.dp
                    },
                    end = if (isCourseDetailNavigation.not() && isLandscape) {
                        80.dp
                    } else {
                        16.dp
                    },
                    top = 10.dp,
                    bottom = 10.dp,
                )
                .fillMaxWidth(),
            style = AcademyTextStyles.textStyleSubTitleRegular(color = black70),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
