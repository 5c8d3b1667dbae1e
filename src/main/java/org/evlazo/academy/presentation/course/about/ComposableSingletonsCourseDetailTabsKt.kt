/*
 * Holds reusable tab-row slot composables: an indicator that paints nothing and an empty divider,
 * so together they leave tabs with no line beneath them.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsCourseDetailTabsKt {
    /**
     * Zero height and a transparent colour keep this indicator invisible, whichever tab is
     * selected.
     */
    @JvmField
    internal var lambda_1: @Composable (List<TabPosition>) -> Unit =
        @Composable { tabPositions ->
            TabRowDefaults.Indicator(
                height = 0.dp,
                color = Color.Transparent,
            )
        }

    // Empty divider between tabs
    @JvmField
    internal var lambda_2: @Composable () -> Unit =
        @Composable {
        }
}
