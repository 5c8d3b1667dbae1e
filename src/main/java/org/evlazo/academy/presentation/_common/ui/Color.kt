package org.evlazo.academy.presentation._common.ui

import androidx.compose.ui.graphics.Color

/**
 * Values are ARGB with alpha in the top byte, so 0xFF is opaque. Numeric suffixes do not follow
 * lightness: gray500 is near white and gray05 is pure white.
 */
val blue700 = Color(0xFF00205C)
val blue650 = Color(0xFF092C4E)
val blue600 = Color(0xFF0043AC)
val blue550 = Color(0xFF0057E0)
val blue500 = Color(0xFF0081FF)
val blue400 = Color(0xFF4488F4)
val blue350 = Color(0xFF005AB3)
/**
 * Alpha 0x26 is 38/255, about 15% opacity of the blue500 hue.
 */
val Blue250 = Color(0x260081FF)
val blue251 = Color(0xFFB9C8FD)
val blue252 = Color(0xFF85A7FF)
val blue200 = Color(0xFFC5DEFF)
val blue150 = Color(0xFFE6F2FF)
val blue100 = Color(0xFFDCEAFF)
val Blue15 = Color(0xFFD7D7D7)
val blue20 = Color(0xFFF0F0F0)
val blue10 = Color(0xFFF9FAFB)
val blue05 = Color(0xFFF2F7FC)
val blue01 = Color(0xFFF4F9FF)

val cyanBlue50 = Color(0x80007CF5)
val cyanBlue20 = Color(0x33E6F2FF)
val cyan400 = Color(0xFF1DEBCE)
val cyan300 = Color(0xFF63F9E4)
val cyan700 = Color(0xFF00937E)

/**
 * Translucent 212121 overlays: alpha 0x40 is about 25%, 0x1A about 10% and 0x33 about 20%.
 */
val Gray02 = Color(0x40212121)
val Gray25 = Color(0x1A212121)
val Gray21 = Color(0x33212121)
val gray700 = Color(0xFF434343)
val gray650 = Color(0xCC434343)
val gray620 = Color(0xFF44464E)
val gray600 = Color(0xFF52575C)
val gray500 = Color(0xFFF5F5F5)
val gray450 = Color(0xFF757575)
val gray430 = Color(0xFF6F6F6F)
val gray400 = Color(0xFFA0A4A8)
val gray410 = Color(0xFFA0A0A0)
val gray370 = Color(0xFF919191)
val Gray350 = Color(0xFFACACAC)
val Gray300 = Color(0xFFCACCCF)
val gray250 = Color(0xFFC8C8C8)
val Gray200 = Color(0xFFDBDDE0)
val gray150 = Color(0xFF9C9C9C)
val gray100 = Color(0xFFE8E8E8)
val gray50 = Color(0xFFE5E5E5)
val Gray20 = Color(0xFFF9F9FA)
val gray05 = Color(0xFFFFFFFF)
val gray01 = Color(0xFFFBFDFD)

/**
 * Same value as gray430, but a separate constant, so editing one leaves the other unchanged.
 */
val gray800 = Color(0xFF6F6F6F)

val black = Color(0xFF25282B)
val black30 = Color(0x4D25282B)
val black40 = Color(0x8D25282B)
val Charcoal10 = Color(0x1A434343)
val Charcoal15 = Color(0x26434343)
val Charcoal30 = Color(0x4D434343)
/**
 * Same value as gray650.
 */
val charcoal80 = Color(0xCC434343)
val Black60 = Color(0xFF191C1D)
val black70 = Color(0xFF161616)

val orange = Color(0xFFFFAA15)
val orangeBG = Color(0xFFFFF7E8)
val orange10 = Color(0xFFF8B400)
val Orange100 = Color(0xFFFEF8E6)

val greenDark = Color(0xFF008B5A)
val green = Color(0xFF00C781)
val green50 = Color(0xFFE6F9F2)
/**
 * Same value as green.
 */
val green150 = Color(0xFF00C781)
val green100 = Color(0xFF00C247)

val paleRed = Color(0xFFFFECEC)

val StrongRed = Color(0xFFE63A3A)
val red10 = Color(0xFFFE6571)
val red = Color(0xFFEC3D3D)
val red100 = Color(0xFFFF4040)

val purple = Color(0xFF6738EF)
val Purple100 = Color(0x2D6738EF)

val GrayishBlue = Color(0xFF202124)
val lavenderMist = Color(0xFFE3E9F3)

val pastelBlue = Color(0xFFE7EDFE)

val white100 = Color(0xFFFFFFFF)
val ContentGray = Color(0xFF757575)
