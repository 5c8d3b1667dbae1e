/*
 * Draws a small white count on a cyan circle and caps the shown number at 99+, with three previews
 * for values below, at and past the cap.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.cyan400

@Composable
fun IconDot(num: Int) {
    // Any value under 100 prints as is, negatives included, so 99 shows "99" while 100 shows
    // "99+".
    val res = if (num < 100) "$num" else "99+"

    // The outer padding spaces the dot from its neighbours, while the inner padding sits inside
    // the circle around the text.
    Text(
        text = res,
        modifier = Modifier
            .padding(8.dp)
            .background(cyan400, shape = CircleShape)
            .padding(8.dp),
        color = Color.White,
        fontSize = 11.sp,
        maxLines = 1
    )
}

@Preview
@Composable
fun IconDotPreview3() {
    IconDot(3)
}

@Preview
@Composable
fun IconDotPreview99() {
    IconDot(99)
}

@Preview
@Composable
fun IconDotPreview100() {
    IconDot(100)
}
