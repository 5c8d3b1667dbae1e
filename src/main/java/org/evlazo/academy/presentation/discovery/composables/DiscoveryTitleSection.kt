/*
 * Shows a discovery section heading as small, gray, medium-weight text with slight letter spacing,
 * and uppercases the given title so any casing works.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.gray410

@Composable
fun DiscoveryTitleSection(title: String) {
    Text(
        text = title.uppercase(),
        color = gray410,
        fontSize = 11.sp,
        fontWeight = FontWeight(500),
        letterSpacing = 0.5.sp
    )
}
