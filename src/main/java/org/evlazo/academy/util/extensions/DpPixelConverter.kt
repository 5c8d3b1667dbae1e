/*
 * Converts between Dp and pixel values by running Compose's Density conversions with the given
 * density as receiver.
 */
package org.evlazo.academy.util.extensions

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Dp.toPx(density: Density): Float {
    return with(density) { this@toPx.toPx() }
}

fun Float.toDp(density: Density): Dp {
    return with(density) { this@toDp.toDp() }
}

fun Int.toDp(density: Density): Dp {
    return with(density) { this@toDp.toDp() }
}
