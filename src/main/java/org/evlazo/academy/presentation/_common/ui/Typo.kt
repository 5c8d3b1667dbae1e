/*
 * Defines the app's text styling: two font families built from bundled font resources, a TextStyle
 * for each Material text role, and two Typography sets that place those styles into the h1 to
 * caption slots. The roboto styles fill every slot of robotoTypography. domineTypography sets only
 * the heading slots. A few standalone styles at the end serve individual components outside the
 * Typography slots. Nothing here holds state: every value is built once, when the top-level
 * properties initialize.
 */
package org.evlazo.academy.presentation._common.ui

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import org.evlazo.academy.R

/**
 * Covers the Normal, Medium, Light, Bold and Black weights. No SemiBold file is listed here.
 */
val robotoFontFamily = FontFamily(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto_light, FontWeight.Light),
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_black, FontWeight.Black)
)

/**
 * Line height exceeds font size to add leading. A 64sp line around a 52sp glyph leaves 12sp of
 * extra vertical space per line.
 */
private val robotoH1 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Light,
    fontSize = 52.sp,
    lineHeight = 64.sp,
    letterSpacing = 0.2.sp
)
private val robotoH2 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 44.sp,
    lineHeight = 54.sp,
    letterSpacing = 0.0.sp
)
private val robotoH3 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.SemiBold,
    fontSize = 32.sp,
    lineHeight = 40.sp,
    letterSpacing = 0.1.sp
)
/**
 * Sets no lineHeight or letterSpacing, so both stay unspecified and are not aligned with the
 * neighbouring heading styles.
 */
private val robotoH4 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 22.sp,
)
private val robotoH5 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.SemiBold,
    fontSize = 20.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.2.sp
)
/**
 * Carries a color, unlike h1 through h5, so text drawn with h6 appears in gray600 unless the call
 * passes its own color.
 */
private val robotoH6 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 18.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.2.sp,
    color = gray600
)
private val robotoSubtitle1 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.1.sp,
    color = Color(0xFF000000),
)
private val robotoSubtitle2 = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    lineHeight = 18.sp,
    letterSpacing = 0.1.sp
)
private val robotoBody1 = TextStyle(
    fontFamily = FontFamily.Default,
    fontSize = 16.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.1.sp,
    fontWeight = FontWeight.Normal,
    color = gray600
)
private val robotoBody2 = TextStyle(
    fontFamily = FontFamily.Default,
    fontSize = 14.sp,
    lineHeight = 22.sp,
    letterSpacing = 0.1.sp,
    fontWeight = FontWeight.Normal,
    color = Color(0xFF52575C)
)
/**
 * The explicit white takes precedence over a button's content color, so labels stay white whatever
 * colors the button is given.
 */
private val robotoButton = TextStyle(
    fontFamily = FontFamily.Default,
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 18.sp,
    letterSpacing = 0.2.sp,
    color = Color.White
)
private val robotoCaption = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
)

/**
 * Each slot passed here replaces Material's default for that role.
 */
val robotoTypography = Typography(
    h1 = robotoH1,
    h2 = robotoH2,
    h3 = robotoH3,
    h4 = robotoH4,
    h5 = robotoH5,
    h6 = robotoH6,
    subtitle1 = robotoSubtitle1,
    subtitle2 = robotoSubtitle2,
    body1 = robotoBody1,
    body2 = robotoBody2,
    button = robotoButton,
    caption = robotoCaption
)

private val domineFontFamily = FontFamily(
    Font(R.font.domine_regular, FontWeight.Normal),
    Font(R.font.domine_medium, FontWeight.Medium),
    Font(R.font.domine_semibold, FontWeight.SemiBold),
    Font(R.font.domine_bold, FontWeight.Bold)
)
/**
 * Public alias, so a single Text can use Domine without switching the whole Typography.
 */
val domine = domineFontFamily

private val domineH1 = TextStyle(
    fontFamily = domineFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 52.sp,
    lineHeight = 64.sp,
    letterSpacing = 0.2.sp,
)
private val domineH2 = TextStyle(
    fontFamily = domineFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 44.sp,
    lineHeight = 54.sp,
    letterSpacing = 0.sp
)
private val domineH3 = TextStyle(
    fontFamily = domineFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 32.sp,
    lineHeight = 40.sp,
    letterSpacing = 0.1.sp
)
private val domineH4 = TextStyle(
    fontFamily = domineFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 26.sp,
    lineHeight = 32.sp,
    letterSpacing = 0.2.sp
)
private val domineH5 = TextStyle(
    fontFamily = domineFontFamily,
    fontWeight = FontWeight.Bold,
    fontSize = 20.sp,
    lineHeight = 26.sp,
    letterSpacing = 0.2.sp
)
private val domineH6 = TextStyle(
    fontFamily = domineFontFamily,
    fontWeight = FontWeight.Normal,
    fontSize = 18.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.2.sp
)

/**
 * Only the heading slots are given. Subtitle, body, button, caption and overline keep Material's
 * default styles, so a theme using this set changes headings alone.
 */
val domineTypography = Typography(
    h1 = domineH1,
    h2 = domineH2,
    h3 = domineH3,
    h4 = domineH4,
    h5 = domineH5,
    h6 = domineH6,
)

/**
 * These set only color, size or weight. Every other attribute stays unspecified and comes from
 * whatever style they are merged with.
 */
val emptyCardTextStyle = TextStyle(color = gray600, fontSize = 13.sp)
val surtitleTextStyle = TextStyle(color = blue600, fontSize = 12.sp, fontWeight = FontWeight.W500)
/**
 * The selected and unselected styles differ in weight as well as color, W600 against Normal, so
 * the selection still shows without relying on color alone.
 */
val itemTextStyleSelected = TextStyle(color = blue600, fontWeight = FontWeight.W600)
val itemTextStyleUnselected = TextStyle(color = Color.Black, fontWeight = FontWeight.Normal)
