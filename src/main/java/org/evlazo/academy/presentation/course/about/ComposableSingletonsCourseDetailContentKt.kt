/*
 * Holds one reusable lazy-list item composable that draws a 1dp gray250 horizontal rule, inset
 * 16dp on both sides, with 20dp of space above it and 8dp below it.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.gray250

object ComposableSingletonsCourseDetailContentKt {
    /**
     * Its LazyItemScope receiver means it can only be passed where a lazy list item is expected.
     */
    @JvmField
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Divider(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = 20.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                color = gray250,
                thickness = 1.dp,
            )
        }
}
