/*
 * Shows a course result in one of four ways: a loading placeholder while loading, an error screen
 * on failure, an empty-state screen when a successful result has no courses, and otherwise a
 * scrolling column of course cards. Both user actions are passed back to the caller through
 * callbacks.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.composable.empty.EmptyDataScreen
import org.evlazo.academy.presentation._common.composable.empty.ErrorScreen
import org.evlazo.academy.presentation._common.data.Result
import org.evlazo.academy.presentation._common.ui.LoadingCourseLazyColumn

@Composable
fun CourseList(
    result: Result<List<CourseModel>>,
    @StringRes emptyTitleId: Int,
    @StringRes emptySubtitleId: Int,
    onTouchCourse: (String) -> Unit,
    onEmptyAction: () -> Unit
) {
    // Any result not matched by the first three branches falls to else and draws nothing.
    when (result) {
        Result.Loading -> LoadingCourseLazyColumn()
        is Result.Failure -> ErrorScreen()
        is Result.Success -> {
            val courses = result.value
            // The icon and button label are fixed here, and only the title and subtitle come from
            // the caller.
            if (courses.isEmpty()) {
                EmptyDataScreen(
                    R.drawable.ic_empty_state,
                    emptyTitleId,
                    emptySubtitleId,
                    R.string.general_explore_learning_programmes,
                    { onEmptyAction() }
                )
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // A tap on a card passes only the course id to onTouchCourse, not the whole
                    // model.
                    items(courses) { item ->
                        CourseCard(
                            course = item,
                            onClick = { onTouchCourse(item.id) }
                        )
                    }
                }
            }
        }

        else -> {}
    }
}
