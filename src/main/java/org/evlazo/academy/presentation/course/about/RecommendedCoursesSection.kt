/*
 * Draws a header row with an icon and a localized title, then passes the loading flag, the course
 * list and the callbacks to RecommendedCourses. Clicks go through unchanged. The long-press
 * callback is first wrapped in a CourseLongPressHandler that is kept across recompositions, so the
 * child receives the same callback object for as long as the caller passes the same lambda.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseModel

@Composable
internal fun LazyItemScope.RecommendedCoursesSection(
    isMoreLearningCoursesLoading: Boolean,
    moreLearningCourses: List<CourseModel>,
    onRecommendedCourseClick: (url: String, courseId: String, isFromRecommendedCourse: Boolean) -> Unit,
    onRecommendedCourseLonPress: (CourseModel) -> Unit
) {
        // The header has a 33dp top gap and only start padding, so the icon and title line up with
        // the 16dp content margin on the left.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 33.dp
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(AcademyIcon.searchProgramme),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.course_details_mlp),
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }

        // CourseLongPressHandler is not a data class, so two instances are equal only if they are
        // the same object. Keying remember on the callback keeps one instance across
        // recompositions and creates a new one only when the caller passes a different lambda.
        // Without remember, every recomposition would hand RecommendedCourses a new, unequal
        // callback.
        val longPressHandler = remember(onRecommendedCourseLonPress) { CourseLongPressHandler(onRecommendedCourseLonPress) }

        // The loading flag and the list are passed on unchanged, so RecommendedCourses decides how
        // to show the loading, empty and filled states.
        RecommendedCourses(
            isMoreLearningCoursesLoading = isMoreLearningCoursesLoading,
            moreLearningCourses = moreLearningCourses,
            onRecommendedCourseClick = onRecommendedCourseClick,
            onCourseLonPress = longPressHandler
        )
    }
