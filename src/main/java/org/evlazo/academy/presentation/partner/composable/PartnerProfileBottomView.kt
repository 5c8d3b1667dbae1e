/*
 * Shows a count as centered text inside a fixed-height, rounded blue700 pill that stretches to the
 * available width. A null count still draws the pill, just with empty text.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun PartnerProfileBottomView(totalCount: Int?) {
    // Padding comes before the background, so the 4dp and 2dp margins stay outside the rounded
    // fill, and the 22dp height applies inside them. With bounded constraints the element takes 22
    // + 2 + 2 = 26dp of height.
    val modifier = Modifier
        .padding(
            horizontal = 4.dp,
            vertical = 2.dp
        )
        .background(
            color = blue700,
            shape = RoundedCornerShape(4.dp)
        )
        .fillMaxWidth()
        .defaultMinSize(minWidth = 30.dp)
        .height(22.dp)

    // A single Text child is centered both ways: horizontalAlignment centers it across the width,
    // and spacedBy with CenterVertically centers it inside the 22dp height.
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = 0.dp,
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,

        ) {
        // For example, totalCount = 7 shows "7", and null shows "". The explicit size, weight and
        // spacing take precedence over the matching values in robotoTypography.subtitle2.
        Text(
            totalCount?.toString() ?: "",

            color = blue05,

            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            letterSpacing = 0.5.sp,
            textAlign = TextAlign.Center, style = robotoTypography.subtitle2
        )
    }
}
