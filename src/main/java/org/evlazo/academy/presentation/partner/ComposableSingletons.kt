/*
 * Keeps two reusable composable lambdas: a tab-row indicator and an empty content block.
 */
package org.evlazo.academy.presentation.partner

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Zero height and a transparent colour make the indicator invisible, so the selected tab shows no
 * underline.
 */
internal val lambda_1: @Composable ((List<TabPosition>) -> Unit) = {
    TabRowDefaults.Indicator(
        height = 0.dp,
        color = Color.Transparent
    )
}

internal val lambda_2: @Composable (() -> Unit) = {}
