package org.evlazo.academy.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Every value is ARGB with alpha FF, so all colors are fully opaque. internal keeps them out of
 * other modules.
 */
object AcademyColor {
    internal val Main50 = Color(0xFFF9FCFF)
    internal val Main100 = Color(0xFFE6F2FF)
    internal val Main400 = Color(0xFF0081FF)
    internal val Neutral400 = Color(0xFF9C9C9C)
    internal val Neutral410 = Color(0xFFA0A0A0)
    internal val Error400 = Color(0xFFFF4040)
    internal val Neutral800 = Color(0xFF2D2D2D)
    internal val Neutral700 = Color(0xFF434343)
    internal val Neutral300 = Color(0xFF6F6F6F)
    internal val Main700 = Color(0xFF00205C)
    internal val Secondary1_400 = Color(0xFF6738EF)
}
