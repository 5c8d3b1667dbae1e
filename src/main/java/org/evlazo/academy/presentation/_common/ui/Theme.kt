/*
 * Applies the app's colors, shapes and typography to its content through MaterialTheme.
 */
package org.evlazo.academy.presentation._common.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import org.evlazo.academy.core.designsystem.theme.academyTypography

/**
 * isDark follows the system setting by default, but both palettes hold the same colors.
 */
@Composable
fun WHOAcademyTheme(
  isDark: Boolean = isSystemInDarkTheme(),
  content: @Composable () -> Unit,
) {
  MaterialTheme(
    colors = if (isDark) darkPalette else lightPalette,
    typography = academyTypography,
    shapes = shapes,
    content = content
  )
}
