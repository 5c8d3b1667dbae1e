/*
 * Draws a 1dp gray250 divider as a lazy list item, with 20dp above, 16dp below, and the same start
 * and end padding chosen from the two flags.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.gray250

@Composable
internal fun LazyItemScope.CourseDetailDividerItem(
    isCourseDetailNavigation: Boolean,
    isLandscape: Boolean,
) {
        // Wider side padding only in landscape outside of course detail navigation
        val startEnd = if (isCourseDetailNavigation || !isLandscape) {
            16.dp
        } else {
            // Reached only when isCourseDetailNavigation is false and isLandscape is true;
            // landscape with navigation true, or any portrait case, keeps 16.dp.
            80.dp
        }
        Divider(
            modifier = Modifier.padding(
                start = startEnd,
                top = 20.dp,
                end = startEnd,
                bottom = 16.dp
            ), color = gray250, thickness = 1.dp
        )
    }
