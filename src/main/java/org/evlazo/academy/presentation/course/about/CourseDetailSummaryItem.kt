/*
 * Renders a course summary block inside a lazy list item: a heading, the learning-space summary,
 * and, when the summary has terms and conditions, a tappable link that opens a bottom sheet.
 * Horizontal padding depends on navigation mode and orientation. The back and bottom-sheet
 * callbacks come from the caller.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Horizontal padding is 16dp when reached through course detail navigation or in portrait; only
 * landscape outside that navigation widens it to 80dp, e.g. isCourseDetailNavigation=false with
 * isLandscape=true gives 80dp.
 */
@Composable
internal fun LazyItemScope.CourseDetailSummaryItem(
    learningSpaceCourseSummaryDataModel: LearningSpaceCourseSummaryModel?,
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean,
    popBack: () -> Unit,
    openBottomSheet: () -> Unit
) {
    // A null summary renders nothing, so the item takes no space until data is present.
    learningSpaceCourseSummaryDataModel?.let { courseSummary ->
        Column(
            modifier = Modifier.padding(
                horizontal = if (isCourseDetailNavigation || !isLandscape)
                    16.dp
                else 80.dp,
                vertical = 20.dp
            )
        ) {
            Text(
                text = stringResource(R.string.course_details_logo_content),
                style = robotoTypography.subtitle1,
                color = black70,
                lineHeight = 35.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.07.sp,
                fontSize = 28.sp,
                modifier = Modifier.padding(
                    start = 10.dp,
                    end = 10.dp,
                    bottom = 20.dp
                )
            )
            // popBack is only forwarded here; this function never calls it itself.
            CourseLearningSpaceCourseSummary(courseSummary, popBack)

            val termsAndConditions = courseSummary.termsAndConditions
            // Null and empty strings both skip the spacer and the link.
            if (!termsAndConditions.isNullOrEmpty()) {
                // Top padding on an otherwise empty Spacer produces a 30dp gap above the link.
                Spacer(modifier = Modifier.padding(top = 30.dp))
                // The full-size column is the click target, so a tap anywhere in it, not just on
                // the text, calls openBottomSheet.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .customRippleEffect(onClick = openBottomSheet),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.partner_terms_and_condition),
                        style = AcademyTextStyles.textStyleSubTitleSmall(color = blue500),
                        modifier = Modifier.wrapContentSize()
                    )
                }
            }
        }
    }
}
