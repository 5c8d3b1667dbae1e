package org.evlazo.academy.presentation._common.ui

import androidx.compose.ui.graphics.Color

/**
 * Values are ARGB with alpha in the top byte, so 0xFF is opaque. Numeric suffixes do not follow
 * lightness: Gray500 is near white and Gray05 is pure white.
 */
val Blue700 = Color(0xFF00205C)
val Blue650 = Color(0xFF092C4E)
val Blue600 = Color(0xFF0043AC)
val Blue550 = Color(0xFF0057E0)
val Blue500 = Color(0xFF0081FF)
val Blue400 = Color(0xFF4488F4)
val Blue350 = Color(0xFF005AB3)
/**
 * Alpha 0x26 is 38/255, about 15% opacity of the Blue500 hue.
 */
val Blue250 = Color(0x260081FF)
val Blue251 = Color(0xFFB9C8FD)
val Blue252 = Color(0xFF85A7FF)
val Blue200 = Color(0xFFC5DEFF)
val Blue150 = Color(0xFFE6F2FF)
val Blue100 = Color(0xFFDCEAFF)
val Blue15 = Color(0xFFD7D7D7)
val Blue20 = Color(0xFFF0F0F0)
val Blue10 = Color(0xFFF9FAFB)
val Blue05 = Color(0xFFF2F7FC)
val Blue01 = Color(0xFFF4F9FF)

val CyanBlue50 = Color(0x80007CF5)
val CyanBlue20 = Color(0x33E6F2FF)
val Cyan400 = Color(0xFF1DEBCE)
val Cyan300 = Color(0xFF63F9E4)
val Cyan700 = Color(0xFF00937E)

/**
 * Translucent 212121 overlays: alpha 0x40 is about 25%, 0x1A about 10% and 0x33 about 20%.
 */
val Gray02 = Color(0x40212121)
val Gray25 = Color(0x1A212121)
val Gray21 = Color(0x33212121)
val Gray700 = Color(0xFF434343)
val Gray650 = Color(0xCC434343)
val Gray620 = Color(0xFF44464E)
val Gray600 = Color(0xFF52575C)
val Gray500 = Color(0xFFF5F5F5)
val Gray450 = Color(0xFF757575)
val Gray430 = Color(0xFF6F6F6F)
val Gray400 = Color(0xFFA0A4A8)
val Gray410 = Color(0xFFA0A0A0)
val Gray370 = Color(0xFF919191)
val Gray350 = Color(0xFFACACAC)
val Gray300 = Color(0xFFCACCCF)
val Gray250 = Color(0xFFC8C8C8)
val Gray200 = Color(0xFFDBDDE0)
val Gray150 = Color(0xFF9C9C9C)
val Gray100 = Color(0xFFE8E8E8)
val Gray50 = Color(0xFFE5E5E5)
val Gray20 = Color(0xFFF9F9FA)
val Gray05 = Color(0xFFFFFFFF)
val Gray01 = Color(0xFFFBFDFD)

/**
 * Same value as Gray430, but a separate constant, so editing one leaves the other unchanged.
 */
val Gray800 = Color(0xFF6F6F6F)

val Black = Color(0xFF25282B)
val Black30 = Color(0x4D25282B)
val Black40 = Color(0x8D25282B)
val Charcoal10 = Color(0x1A434343)
val Charcoal15 = Color(0x26434343)
val Charcoal30 = Color(0x4D434343)
/**
 * Same value as Gray650.
 */
val Charcoal80 = Color(0xCC434343)
val Black60 = Color(0xFF191C1D)
val Black70 = Color(0xFF161616)

val Orange = Color(0xFFFFAA15)
val OrangeBG = Color(0xFFFFF7E8)
val Orange10 = Color(0xFFF8B400)
val Orange100 = Color(0xFFFEF8E6)

val GreenDark = Color(0xFF008B5A)
val Green = Color(0xFF00C781)
val Green50 = Color(0xFFE6F9F2)
/**
 * Same value as Green.
 */
val Green150 = Color(0xFF00C781)
val Green100 = Color(0xFF00C247)

val PaleRed = Color(0xFFFFECEC)

val StrongRed = Color(0xFFE63A3A)
val Red10 = Color(0xFFFE6571)
val Red = Color(0xFFEC3D3D)
val Red100 = Color(0xFFFF4040)

val Purple = Color(0xFF6738EF)
val Purple100 = Color(0x2D6738EF)

val GrayishBlue = Color(0xFF202124)
val LavenderMist = Color(0xFFE3E9F3)

val PastelBlue = Color(0xFFE7EDFE)
