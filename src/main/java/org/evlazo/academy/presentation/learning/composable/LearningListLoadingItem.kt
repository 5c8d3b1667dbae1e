/*
 * Shows a progress spinner at the end of the paged course list while the next page is loading.
 */
package org.evlazo.academy.presentation.learning.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal class LearningListLoadingItem(
    private val courses: LazyPagingItems<CourseModel>
) {

    @Composable
    fun invoke(itemScope: LazyItemScope) {
        when {
            // Only append loading is checked, so an initial refresh does not show this spinner. In
            // every other state the item renders nothing.
            courses.loadState.append is LoadState.Loading -> {
                CircularProgressIndicator()
            }
        }
    }
}
