/*
 * Chooses what the recommended-courses section shows: a loader while loading, an error screen for
 * an empty result, or a scrollable recommendation list that passes taps and long presses to the
 * caller.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.runtime.Composable
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.composable.empty.ErrorScreen
import org.evlazo.academy.presentation.dashboard.composable.ScrollableCoursesRecommendations
import org.evlazo.academy.presentation.learning.achievements.composable.PaddedLoader

@Composable
fun RecommendedCourses(
    isMoreLearningCoursesLoading: Boolean,
    moreLearningCourses: List<CourseModel>,
    onRecommendedCourseClick: ((courseId: String, languageCode: String, onlyDownloaded: Boolean) -> Unit)? = null,
    onCourseLonPress: (CourseModel) -> Unit = {},
) {
    // Loading is checked before emptiness, so an empty list shows the loader until loading ends.
    if (isMoreLearningCoursesLoading) {
        PaddedLoader()
    } else if (moreLearningCourses.isEmpty()) {
        ErrorScreen()
    } else {
        // Taps reach the caller only if a click callback was passed; with the default null they
        // are dropped.
        ScrollableCoursesRecommendations(
            false,
            list = moreLearningCourses,
            onCourseLongPress = onCourseLonPress,
            onCourseSelected = { courseId, org, onlyDownloaded ->
                onRecommendedCourseClick?.invoke(courseId, org, onlyDownloaded)
            }
        )
    }
}
