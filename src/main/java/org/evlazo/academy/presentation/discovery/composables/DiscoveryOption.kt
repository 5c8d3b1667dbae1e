/*
 * Draws one full-width filter row with a title at the start and a checkbox at the end, and a tap
 * on either the row or the box reports the flipped value. The row keeps no state, so the box
 * changes only when the caller passes the new value back as checked.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun DiscoveryOption(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The row's click sends !checked, the same value the checkbox reports, so both tap targets
    // agree.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = { onCheckedChange.invoke(!checked) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, the title takes all the width left after the checkbox, so
        // long text wraps.
        Text(
            modifier = Modifier.weight(0.75f),
            text = title,
            style = AcademyTextStyles.textStyleSubTitleMedium(
                TextAlign.Start,
                gray700
            )
        )
        CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(gray700)
            )
        }
    }
}
