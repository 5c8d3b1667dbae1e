/*
 * Builds the two Material color sets the theme picks between, taking blue700, purple, blue500 and
 * red100 from the shared constants. Both come from lightColors, so each reports isLight as true.
 */
package org.evlazo.academy.presentation._common.ui

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * onPrimary, onError and background share one off-white literal, not a named constant.
 */
val lightPalette = lightColors(
  primary = blue700,
  primaryVariant = purple,
  secondary = blue500,
  secondaryVariant = Color(0xFF0052A2),
  background = Color(0xFFF9FCFF),
  surface = Color.White,
  error = red100,
  onPrimary = Color(0xFFF9FCFF),
  onSecondary = Color.Black,
  onBackground = Color.Black,
  onSurface = Color.Black,
  onError = Color(0xFFF9FCFF)
)

// The dark palette uses the same colors as the light one
val darkPalette = lightColors(
  primary = blue700,
  primaryVariant = purple,
  secondary = blue500,
  secondaryVariant = Color(0xFF0052A2),
  background = Color(0xFFF9FCFF),
  surface = Color.White,
  error = red100,
  onPrimary = Color(0xFFF9FCFF),
  onSecondary = Color.Black,
  onBackground = Color.Black,
  onSurface = Color.Black,
  onError = Color(0xFFF9FCFF)
)
