/*
 * Estimates the physical screen diagonal from the configured dp size and density, then treats
 * anything under 5.5 inches as small. For example, 360×640 dp gives a diagonal of about 734.3 dp.
 * At 320 dpi that is about 1468.6 px, or about 4.59 inches, so the device counts as small.
 */
package org.evlazo.academy.core.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

@Composable
fun isSmallDevice(): Boolean {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    val diagonalLength = calculateDiagonalLength(
        width = configuration.screenWidthDp, height = configuration.screenHeightDp
    ).dp

    val screenSize = with(density) {
        convertPixelsToInches(
            pixels = diagonalLength.toPx().toDouble(), dpi = configuration.densityDpi
        )
    }

    // Screens with a diagonal under 5.5 inches count as small
    return screenSize < 5.5
}

fun calculateDiagonalLength(width: Int, height: Int): Double {
    // Squaring happens in Int before conversion to Double, which is ample for dp screen sizes.
    val widthSquared = width * width
    val heightSquared = height * height

    return sqrt((widthSquared + heightSquared).toDouble())
}

fun convertPixelsToInches(pixels: Double, dpi: Int): Double {
    return pixels / dpi
}
