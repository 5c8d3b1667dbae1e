/*
 * Renders one row of a paged course list inside a lazy list. It looks up the course at the given
 * index and shows it as a padded home-screen course card. Clicks go through NavigateToCourse to
 * the supplied navigation callback, and the last row also gets a bottom spacer.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation.dashboard.composable.HomeScreenCourseCard

internal class CourseItemContent(
    private val courses: LazyPagingItems<CourseModel>,
    private val navigatorEvent: (CourseModel) -> Unit,
) {

    @Composable
    fun LazyItemScope.CourseItem(index: Int) {
        // Reading a LazyPagingItems slot can trigger loading of further pages; a null slot, such
        // as a placeholder not yet loaded, renders nothing for this row.
        val model = courses[index] ?: return
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HomeScreenCourseCard(
                course = model,
                onClick = NavigateToCourse(navigatorEvent, model)
            )
        }
        // Extra space below the last course
        if (index == courses.itemCount - 1) {
            Spacer(Modifier.padding(32.dp))
        }
    }
}
