/*
 * Declares the app's fixed colors as top-level Compose Color values. lightPalette and darkPalette
 * read blue700, blue500, purple and red100 from here. The first groups hold separately named
 * shades, some partly transparent. The later groups, from Primary to ExtraEta, are tonal scales
 * stepped from 10 to 100. Many values repeat under other names, and each repeat is its own
 * constant, so changing one leaves its twins unchanged.
 */
package org.evlazo.academy.presentation._common.ui

import androidx.compose.ui.graphics.Color

/**
 * Values are ARGB with alpha in the top byte, so 0xFF is opaque. Numeric suffixes do not follow
 * lightness: gray500 is near white and gray05 is pure white.
 */
val blue700 = Color(0xFF00205C)
val blue650 = Color(0xFF092C4E)
val blue600 = Color(0xFF0043AC)
/**
 * Same value as primary40.
 */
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
/**
 * Blue15 and blue20 have equal red, green and blue channels, so they render as grays.
 */
val Blue15 = Color(0xFFD7D7D7)
val blue20 = Color(0xFFF0F0F0)
val blue10 = Color(0xFFF9FAFB)
val blue05 = Color(0xFFF2F7FC)
val blue01 = Color(0xFFF4F9FF)

/**
 * cyanBlue50 has alpha 0x80, about 50%. cyanBlue20 has alpha 0x33, about 20%, over the same RGB as
 * blue150.
 */
val cyanBlue50 = Color(0x80007CF5)
val cyanBlue20 = Color(0x33E6F2FF)
/**
 * Same value as Secondary40.
 */
val cyan400 = Color(0xFF1DEBCE)
val cyan300 = Color(0xFF63F9E4)
val cyan700 = Color(0xFF00937E)

/**
 * These three share RGB 212121, but their alphas do not follow the suffixes: Gray02 is 0x40 (about
 * 25%), Gray25 is 0x1A (about 10%) and Gray21 is 0x33 (about 20%). Their literals fit in Int, so
 * Compose's Color(Int) overload is used, which reads ARGB the same way as the Long one.
 */
val Gray02 = Color(0x40212121)
val Gray25 = Color(0x1A212121)
val Gray21 = Color(0x33212121)
val gray700 = Color(0xFF434343)
/**
 * Alpha 0xCC, about 80%, over gray700's RGB.
 */
val gray650 = Color(0xCC434343)
/**
 * Same value as NeutralVariant30.
 */
val gray620 = Color(0xFF44464E)
val gray600 = Color(0xFF52575C)
val gray500 = Color(0xFFF5F5F5)
/**
 * Same value as ContentGray.
 */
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
/**
 * Same value as white100 and as every tonal-scale 100 step below.
 */
val gray05 = Color(0xFFFFFFFF)
val gray01 = Color(0xFFFBFDFD)

/**
 * Same value as gray430, but a separate constant, so editing one leaves the other unchanged.
 */
val gray800 = Color(0xFF6F6F6F)

val black = Color(0xFF25282B)
/**
 * black30 (alpha 0x4D, about 30%) and black40 (alpha 0x8D, about 55%) reuse black's RGB.
 */
val black30 = Color(0x4D25282B)
val black40 = Color(0x8D25282B)
/**
 * The charcoal shades put gray700's RGB under alphas 0x1A, 0x26 and 0x4D, about 10%, 15% and 30%,
 * which match their suffixes.
 */
val Charcoal10 = Color(0x1A434343)
val Charcoal15 = Color(0x26434343)
val Charcoal30 = Color(0x4D434343)
/**
 * Same value as gray650.
 */
val charcoal80 = Color(0xCC434343)
/**
 * Same value as Neutral10.
 */
val Black60 = Color(0xFF191C1D)
val black70 = Color(0xFF161616)

/**
 * orange and orangeBG equal warning40 and warning99.
 */
val orange = Color(0xFFFFAA15)
val orangeBG = Color(0xFFFFF7E8)
val orange10 = Color(0xFFF8B400)
val Orange100 = Color(0xFFFEF8E6)

/**
 * greenDark, green and green50 equal positive20, positive40 and positive99.
 */
val greenDark = Color(0xFF008B5A)
val green = Color(0xFF00C781)
val green50 = Color(0xFFE6F9F2)
/**
 * Same value as green.
 */
val green150 = Color(0xFF00C781)
val green100 = Color(0xFF00C247)

val paleRed = Color(0xFFFFECEC)

/**
 * Same value as Error30. red100 below equals Error40 and is the palettes' error color.
 */
val StrongRed = Color(0xFFE63A3A)
val red10 = Color(0xFFFE6571)
val red = Color(0xFFEC3D3D)
val red100 = Color(0xFFFF4040)

val purple = Color(0xFF6738EF)
/**
 * Alpha 0x2D, about 18%, over purple's RGB.
 */
val Purple100 = Color(0x2D6738EF)

val GrayishBlue = Color(0xFF202124)
val lavenderMist = Color(0xFFE3E9F3)

val pastelBlue = Color(0xFFE7EDFE)

val white100 = Color(0xFFFFFFFF)
val ContentGray = Color(0xFF757575)

/**
 * Each tonal scale from here runs from its darkest tone at 10 to opaque white at 100. The steps in
 * between are separate literals, not computed from a base color, so a scale is edited one entry at
 * a time.
 */
val Primary10 = Color(0xFF00388F)
val Primary20 = Color(0xFF003D9D)
val Primary30 = Color(0xFF004ECA)
val primary40 = Color(0xFF0057E0)
val Primary50 = Color(0xFF2E75E3)
val Primary60 = Color(0xFF669AEC)
val Primary70 = Color(0xFF80ABF0)
val Primary80 = Color(0xFFADC9F5)
val Primary90 = Color(0xFFD6E4FA)
val Primary95 = Color(0xFFEBF2FD)
/**
 * Same value as NeutralVariant99.
 */
val Primary99 = Color(0xFFF7FAFE)
val Primary100 = Color(0xFFFFFFFF)

val Secondary10 = Color(0xFF09463E)
val Secondary20 = Color(0xFF14A590)
val Secondary30 = Color(0xFF1AD4B9)
val Secondary40 = Color(0xFF1DEBCE)
val Secondary50 = Color(0xFF77F3E2)
val Secondary60 = Color(0xFF92F5E8)
val Secondary70 = Color(0xFFA8F7ED)
val Secondary80 = Color(0xFFBEF9F1)
val Secondary90 = Color(0xFFD3FBF6)
val Secondary95 = Color(0xFFE9FDFA)
val Secondary99 = Color(0xFFF4FEFD)
val Secondary100 = Color(0xFFFFFFFF)

val Neutral10 = Color(0xFF191C1D)
val Neutral20 = Color(0xFF313131)
val Neutral30 = Color(0xFF444748)
val Neutral40 = Color(0xFF5C5F60)
/**
 * Neutral50, neutral60, neutral70 and Neutral95 are not fully opaque: their alphas are 0xF7, 0xF9,
 * 0xFA and 0xFE, about 97% to 99.6%, so whatever is drawn beneath shows faintly.
 */
val Neutral50 = Color(0xF7747778)
val neutral60 = Color(0xF9919191)
val neutral70 = Color(0xFAACACAC)
val Neutral80 = Color(0xFFC7C7C7)
val Neutral90 = Color(0xFFE3E3E3)
val Neutral95 = Color(0xFEF1F1F1)
val Neutral99 = Color(0xFFFDFDFD)
val Neutral100 = Color(0xFFFFFFFF)

val NeutralVariant10 = Color(0xFF191B23)
val NeutralVariant20 = Color(0xFF2E3038)
val NeutralVariant30 = Color(0xFF44464E)
val NeutralVariant40 = Color(0xFF67686A)
/**
 * Same RGB as Neutral50, but fully opaque.
 */
val NeutralVariant50 = Color(0xFF747778)
val NeutralVariant60 = Color(0xFF909294)
val NeutralVariant70 = Color(0xFFB4B9C1)
val NeutralVariant80 = Color(0xFFCFD6DF)
val NeutralVariant90 = Color(0xFFDDE4EE)
val NeutralVariant95 = Color(0xFFE5ECF6)
val NeutralVariant99 = Color(0xFFF7FAFE)
val NeutralVariant100 = Color(0xFFFFFFFF)

val Positive10 = Color(0xFF005034)
val positive20 = Color(0xFF008B5A)
val Positive30 = Color(0xFF00B374)
val positive40 = Color(0xFF00C781)
/**
 * The 50 step has alpha 0xE5, about 90%, in the Positive, Warning, ExtraBeta, ExtraDelta,
 * ExtraEpsilon, ExtraZeta and ExtraEta scales. Error50, ExtraAlpha50 and ExtraGamma50 are opaque.
 */
val Positive50 = Color(0xE51ACD8E)
val Positive60 = Color(0xFF4DD8A7)
val Positive70 = Color(0xFF66DDB3)
val Positive80 = Color(0xFF99E9CD)
val Positive90 = Color(0xFFB3EED9)
val Positive95 = Color(0xFFCCF4E6)
val positive99 = Color(0xFFE6F9F2)
val Positive100 = Color(0xFFFFFFFF)

val Warning10 = Color(0xFF664408)
val Warning20 = Color(0xFFB3770F)
val warning30 = Color(0xFFE69913)
val warning40 = Color(0xFFFFAA15)
val Warning50 = Color(0xE5FFB32C)
val Warning60 = Color(0xFFFFC45B)
val Warning70 = Color(0xFFFFCC73)
val Warning80 = Color(0xFFFFD58A)
val Warning90 = Color(0xFFFFE6B9)
val Warning95 = Color(0xFFFFEED0)
val warning99 = Color(0xFFFFF7E8)
val Warning100 = Color(0xFFFFFFFF)

val Error10 = Color(0xFF802020)
val Error20 = Color(0xFFCC3333)
val Error30 = Color(0xFFE63A3A)
val Error40 = Color(0xFFFF4040)
val Error50 = Color(0xFFFF6969)
val Error60 = Color(0xFFFF9292)
val Error70 = Color(0xFFFFBABA)
val Error80 = Color(0xFFFFCFCF)
val Error90 = Color(0xFFFFE3E3)
val Error95 = Color(0xFFFFE9E9)
val Error99 = Color(0xFFFFF4F4)
val Error100 = Color(0xFFFFFFFF)

val ExtraAlpha10 = Color(0xFF2B2166)
val ExtraAlpha20 = Color(0xFF403299)
val ExtraAlpha30 = Color(0xFF604BE6)
val ExtraAlpha40 = Color(0xFF6B53FF)
val ExtraAlpha50 = Color(0xFF7A64FF)
val ExtraAlpha60 = Color(0xFF8975FF)
val ExtraAlpha70 = Color(0xFFA698FF)
val ExtraAlpha80 = Color(0xFFC4BAFF)
val ExtraAlpha90 = Color(0xFFD3CBFF)
val ExtraAlpha95 = Color(0xFFE1DDFF)
val ExtraAlpha99 = Color(0xFFF0EEFF)
val ExtraAlpha100 = Color(0xFFFFFFFF)

val ExtraBeta10 = Color(0xFF4C0F1B)
val ExtraBeta20 = Color(0xFF971E35)
val ExtraBeta30 = Color(0xFFCA2847)
val ExtraBeta40 = Color(0xFFFC3259)
val ExtraBeta50 = Color(0xE5FC476A)
val ExtraBeta60 = Color(0xFFFD849B)
val ExtraBeta70 = Color(0xFFFE99AC)
val ExtraBeta80 = Color(0xFFFEADBD)
val ExtraBeta90 = Color(0xFFFEC2CD)
val ExtraBeta95 = Color(0xFFFFEBEE)
val ExtraBeta99 = Color(0xFFFEF4F5)
val ExtraBeta100 = Color(0xFFFFFFFF)

val ExtraGamma10 = Color(0xFF7F6618)
val ExtraGamma20 = Color(0xFFCBA226)
val ExtraGamma30 = Color(0xFFE5B72A)
val ExtraGamma40 = Color(0xFFFECB2F)
val ExtraGamma50 = Color(0xFFFED559)
val ExtraGamma60 = Color(0xFFFEDB6D)
val ExtraGamma70 = Color(0xFFFEE082)
val ExtraGamma80 = Color(0xFFFFE597)
val ExtraGamma90 = Color(0xFFFFEFC1)
val ExtraGamma95 = Color(0xFFFFF5D5)
val ExtraGamma99 = Color(0xFFFFFAEA)
val ExtraGamma100 = Color(0xFFFFFFFF)

val ExtraDelta10 = Color(0xFF653C0F)
val ExtraDelta20 = Color(0xFFCA771E)
val ExtraDelta30 = Color(0xFFE48622)
val ExtraDelta40 = Color(0xFFFD9526)
val ExtraDelta50 = Color(0xE5FDA03C)
val ExtraDelta60 = Color(0xFFFEB567)
val ExtraDelta70 = Color(0xFFFECA93)
val ExtraDelta80 = Color(0xFFFED5A8)
val ExtraDelta90 = Color(0xFFFEDFBE)
val ExtraDelta95 = Color(0xFFFFEAD4)
val ExtraDelta99 = Color(0xFFFFF4E9)
val ExtraDelta100 = Color(0xFFFFFFFF)

val ExtraEpsilon10 = Color(0xFF226A77)
val ExtraEpsilon20 = Color(0xFF2E8D9E)
val ExtraEpsilon30 = Color(0xFF339EB2)
val ExtraEpsilon40 = Color(0xFF39B0C6)
val ExtraEpsilon50 = Color(0xE54DB8CC)
val ExtraEpsilon60 = Color(0xFF74C8D7)
val ExtraEpsilon70 = Color(0xFF88D0DD)
val ExtraEpsilon80 = Color(0xFFB0DFE8)
val ExtraEpsilon90 = Color(0xFFC4E7EE)
val ExtraEpsilon95 = Color(0xFFD7EFF4)
val ExtraEpsilon99 = Color(0xFFEBF7F9)
val ExtraEpsilon100 = Color(0xFFFFFFFF)

val ExtraZeta10 = Color(0xFF257738)
val ExtraZeta20 = Color(0xFF2B8B42)
val ExtraZeta30 = Color(0xFF37B255)
val ExtraZeta40 = Color(0xFF3DC65E)
val ExtraZeta50 = Color(0xE550CC6E)
val ExtraZeta60 = Color(0xFF77D78E)
val ExtraZeta70 = Color(0xFF8BDD9E)
val ExtraZeta80 = Color(0xFF9EE3AF)
val ExtraZeta90 = Color(0xFFB1E8BF)
val ExtraZeta95 = Color(0xFFC5EECF)
val ExtraZeta99 = Color(0xFFECF9EF)
val ExtraZeta100 = Color(0xFFFFFFFF)

/**
 * ExtraEta's 10 to 99 steps have no twin elsewhere in this file, so changing them affects only
 * direct references.
 */
val ExtraEta10 = Color(0xFF10645F)
val ExtraEta20 = Color(0xFF168B85)
val ExtraEta30 = Color(0xFF1DB3AB)
val ExtraEta40 = Color(0xFF20C7BE)
val ExtraEta50 = Color(0xE536CDC5)
val ExtraEta60 = Color(0xFF63D8D2)
val ExtraEta70 = Color(0xFF79DDD8)
val ExtraEta80 = Color(0xFF90E3DF)
val ExtraEta90 = Color(0xFFA6E9E5)
val ExtraEta95 = Color(0xFFBCEEEC)
val ExtraEta99 = Color(0xFFE9F9F9)
val ExtraEta100 = Color(0xFFFFFFFF)
