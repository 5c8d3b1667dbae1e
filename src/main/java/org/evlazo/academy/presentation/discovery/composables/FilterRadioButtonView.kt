/*
 * Shows a full-width row that pairs a title with a radio button, and tapping either the row or the
 * button calls the same onSelect callback. The caller owns the selected flag and must change it
 * for the button to update. The preview keeps that flag in local state.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun FilterRadioButtonView(title: String, selected: Boolean, onSelect: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = onSelect),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, the title takes the width left after the radio button, so a
        // long title stays within its share and the button remains at the end.
        Text(
            text = title,
            modifier = Modifier.weight(0.75f),
            style = AcademyTextStyles.textStyleSubTitleMedium(TextAlign.Start, gray700)
        )

        // This provider wraps only the radio button, so the row's click feedback from
        // customRippleEffect is not changed by it.
        CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
            RadioButton(
                selected = selected,
                onClick = onSelect,
                colors = RadioButtonDefaults.colors(selectedColor = gray700)
            )
        }
    }
}

@Preview
@Composable
fun PreviewFilterRadioButtonView() {
    // Remembered state lets the preview's toggle survive recomposition; each tap flips the value,
    // so a second tap unselects it.
    var selected by remember {
        mutableStateOf(true)
    }
    FilterRadioButtonView(title = "Option 1", selected) { selected = !selected }
}
