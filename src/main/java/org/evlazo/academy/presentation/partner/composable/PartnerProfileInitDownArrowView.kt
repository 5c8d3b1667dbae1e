/*
 * Draws a small expand-arrow icon next to a partner profile tab, but only for the tab named
 * exactly "initiatives" and only when an icon resource id is supplied. In every other case it
 * emits nothing. The icon's tint shows whether the tab is selected.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.presentation._common.ui.blue500

@Composable
fun PartnerProfileInitDownArrowView(tabName:String,expandIcon: Int?,isSelected: Boolean){
    // An exact, case-sensitive comparison with "initiatives"; together with the null check, it
    // stops painterResource from ever receiving a missing id.
    if (tabName == "initiatives" && expandIcon != null)
    {
        // The Row fills the available height so the icon can be centered vertically against the
        // tab. The 8dp spacing would only apply between several children, so with one Image the
        // arrangement just centers it horizontally.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    start = 3.dp,
                    end = 5.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // ContentScale.None keeps the drawable at its intrinsic size inside the 16dp box
            // instead of scaling it. The tint is blue500 when isSelected is true and
            // AcademyColor.neutral700 otherwise.
            Image(
                painter = painterResource(expandIcon),
                contentDescription = "",
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(if (isSelected) blue500 else AcademyColor.neutral700)
            )
        }
    }
}
