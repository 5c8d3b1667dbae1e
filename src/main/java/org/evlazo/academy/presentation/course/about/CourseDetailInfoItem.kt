/*
 * Builds one centred summary line from the language name and the counts, then an underlined link
 * that calls openCourseDetailsDialog.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Lazy list item with the course's size (sections, units, awards, weekly effort); a tap on the
 * title opens the course details dialog.
 */
@Composable
internal fun LazyItemScope.CourseDetailInfoItem(
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean,
    openCourseDetailsDialog: () -> Unit,
    credentialsCount: Int,
    effortTime: String,
    modulesCount: Int,
    unitsCount: Int,
    course: CourseDetailModel
) {
    // The wider side margins of 80 dp apply only in landscape when not reached through course
    // detail navigation; every other case uses 16 dp.
    val startEnd = if (!isCourseDetailNavigation && isLandscape) 80.dp else 16.dp
    // With language English, 3 modules, 12 units, 2 credentials and effort 4, the line reads
    // "English · 3 · 12 · 2", then the awards label, then " · 4" and the hours-per-week label.
    Text(
        text = "${course.language.name} · $modulesCount · $unitsCount · $credentialsCount " +
            stringResource(R.string.course_details_awards) +
            " · $effortTime " + stringResource(R.string.course_details_hrs_per_week),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startEnd, end = startEnd, top = 8.dp),
        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, gray700)
    )
    // Padding comes before the ripple click modifier, so only the area inside the padding responds
    // to taps.
    Text(
        text = stringResource(R.string.course_details_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startEnd, end = startEnd, top = 8.dp)
            .customRippleEffect(onClick = openCourseDetailsDialog),
        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, blue500)
            .copy(textDecoration = TextDecoration.Underline)
    )
}
