/*
 * Holds the app's fixed color palette as Compose colors, kept internal so only code in the same
 * module can read them.
 */
package org.evlazo.academy.core.designsystem.theme

import androidx.compose.ui.graphics.Color

object AcademyColor {
    /**
     * Each literal is read as 0xAARRGGBB, and the leading FF makes every shade fully opaque;
     * lowering those two digits would make a shade translucent.
     */
    internal val main50 = Color(0xFFF9FCFF)
    internal val main100 = Color(0xFFE6F2FF)
    internal val main400 = Color(0xFF0081FF)
    internal val neutral400 = Color(0xFF9C9C9C)
    internal val neutral410 = Color(0xFFA0A0A0)
    internal val error400 = Color(0xFFFF4040)
    internal val neutral800 = Color(0xFF2D2D2D)
    internal val neutral700 = Color(0xFF434343)
    internal val neutral300 = Color(0xFF6F6F6F)
    internal val main700 = Color(0xFF00205C)
    internal val secondary1_400 = Color(0xFF6738EF)
    internal val white = Color(0xFFFFFFFF)
}
