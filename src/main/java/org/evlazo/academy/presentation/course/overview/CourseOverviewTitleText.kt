/*
 * Shows a course overview title as one Text that fills the available space, in a 28sp
 * normal-weight default font with a 35sp line height and the black70 color.
 */
package org.evlazo.academy.presentation.course.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.black70

@Composable
fun CourseOverviewTitleText(title: String) {
    // The style is fixed here, so callers can change only the string shown.
    Text(text = title,
        modifier = Modifier.fillMaxSize(), style = TextStyle(
            color = black70,
            fontSize = 28.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.07.sp,
            lineHeight = 35.sp,
        )
    )
}
