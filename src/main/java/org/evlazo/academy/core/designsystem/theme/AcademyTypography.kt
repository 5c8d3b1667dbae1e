/*
 * Builds one Material Typography value that uses robotoFontFamily as the default family for every
 * style. It replaces all thirteen slots, h1 through overline, with an explicit size, letter
 * spacing, weight and line height. Screens then pick these styles by slot name through the
 * Material theme.
 */
package org.evlazo.academy.core.designsystem.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import org.evlazo.academy.presentation._common.ui.robotoFontFamily

/**
 * Line heights follow fixed ratios to font size: 1.2× for h1, h2, h3 and h6 (57 × 1.2 = 68.4),
 * 1.25× for h4 and h5 (32 × 1.25 = 40), and 1.5× for the rest (14 × 1.5 = 21, 9 × 1.5 = 13.5).
 * Keep the ratio when changing a size. All values are in sp, so they scale with the user's
 * font-size setting. Only overline sets textAlign to Center, so text using it is centered unless
 * the caller overrides that. FontWeight(400) there has the same weight as Normal.
 */
val academyTypography = Typography(
    defaultFontFamily = robotoFontFamily,
    h1 = TextStyle(
        fontSize = 57.sp,
        letterSpacing = (-0.5).sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 68.4.sp
    ),
    h2 = TextStyle(
        fontSize = 45.sp,
        letterSpacing = (-0.25).sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 54.sp
    ),
    h3 = TextStyle(
        fontSize = 36.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 43.2.sp
    ),
    h4 = TextStyle(
        fontSize = 32.sp,
        letterSpacing = 0.25.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 40.sp
    ),
    h5 = TextStyle(
        fontSize = 28.sp,
        letterSpacing = 0.25.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 35.sp
    ),
    h6 = TextStyle(
        fontSize = 24.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 28.8.sp
    ),
    subtitle1 = TextStyle(
        fontSize = 22.sp,
        letterSpacing = 0.25.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 33.sp
    ),
    subtitle2 = TextStyle(
        fontSize = 16.sp,
        letterSpacing = 0.15.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        letterSpacing = 0.25.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp

    ),
    body2 = TextStyle(
        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 21.sp

    ),
    button = TextStyle(
        fontSize = 16.sp, letterSpacing = 1.25.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 24.sp

    ),
    caption = TextStyle(
        fontSize = 11.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.5.sp
    ),
    overline = TextStyle(
        fontSize = 9.sp,
        letterSpacing = 0.1.sp,
        fontWeight = FontWeight(400),
        lineHeight = 13.5.sp,
        textAlign = TextAlign.Center
    )
)
