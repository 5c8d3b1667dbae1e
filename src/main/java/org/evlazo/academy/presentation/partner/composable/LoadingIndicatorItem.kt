/*
 * Shows a circular progress indicator as a list item only while the paged course list is appending
 * its next page; during refresh, prepend or idle states it draws nothing.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import org.evlazo.academy.domain.model.courseStructure.CourseModel

internal class LoadingIndicatorItem(
    private val courses: LazyPagingItems<CourseModel>,
) {

    @Composable
    fun LazyItemScope.LoadingIndicator() {
        if (courses.loadState.append is LoadState.Loading) {
            CircularProgressIndicator()
        }
    }
}
