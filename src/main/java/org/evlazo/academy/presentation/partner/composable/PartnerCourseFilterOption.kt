/*
 * Draws one filter row with a title and a checkbox, and holds no checked state of its own. The
 * caller passes courseTagChecked in and gets each change back through onCheckedChange. A tap on
 * the row sends the negated current value, while the checkbox sends its new value directly, so
 * both routes produce the same update.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun PartnerCourseFilterOption(title: String, courseTagChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // This spacer sits in the caller's layout ahead of the row, and its 4 dp of padding above and
    // below gives an 8 dp gap.
    Spacer(modifier = Modifier.padding(vertical = 4.dp))

    // Tapping the whole row toggles the checkbox
    val callCheckboxCheckAndChange = remember(onCheckedChange, courseTagChecked) {
        { onCheckedChange(!courseTagChecked) }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = callCheckboxCheckAndChange),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is the only weighted child, so it takes all the width the checkbox leaves
        // free, whatever the fraction.
        Text(
            text = title,
            modifier = Modifier.weight(0.75f),
            style = AcademyTextStyles.textStyleSubTitleMedium(textAlign = TextAlign.Start, color = gray700)
        )
        // The custom ripple theme applies only to the checkbox, not to the row's own click effect.
        CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
            Checkbox(checked = courseTagChecked, onCheckedChange = onCheckedChange, colors = CheckboxDefaults.colors(gray700))
        }
    }
}
