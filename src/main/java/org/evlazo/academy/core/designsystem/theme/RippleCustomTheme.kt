/*
 * Supplies a ripple theme whose color and alpha both come from blue550 through the library's
 * default helpers, with the light-theme flag set to true. The file-wide suppression lets this
 * deprecated RippleTheme API compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.core.designsystem.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import org.evlazo.academy.presentation._common.ui.blue550

object RippleCustomTheme: RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return RippleTheme.defaultRippleColor(
            blue550,
            true
        )
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // With lightTheme true, the helper picks its alpha set from blue550's luminance, so
        // changing that color can change the ripple's opacity levels.
        return RippleTheme.defaultRippleAlpha(
            blue550,
            true
        )
    }

}
