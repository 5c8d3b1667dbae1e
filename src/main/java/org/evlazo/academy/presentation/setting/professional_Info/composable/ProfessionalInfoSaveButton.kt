/*
 * Renders a full-width save button with rounded ends and a label taken from a string resource. The
 * caller's isEnable flag does two jobs: it enables or disables the button, and it picks the label
 * color, so the two always change together. Clicks go straight to the caller's onClick.
 */
package org.evlazo.academy.presentation.setting.professional_Info.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The caller's modifier comes first, and fillMaxWidth, background and padding are chained after
 * it.
 */
@Composable
fun ProfessionalInfoSaveButton(@StringRes textId: Int, modifier: Modifier = Modifier, isEnable: Boolean, onClick: () -> Unit) {

    // This padding is part of the modifier given to Button, so it spaces the button from its
    // surroundings rather than padding the label.
    Button(
        onClick = {
            onClick()
        },
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 20.dp),
        enabled = isEnable,
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(blue700)
    ) {
        // The label is centered and fills the width with 8dp vertical padding. It is white when
        // enabled and gray410 when disabled.
        Text(
            text = stringResource(textId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            style = AcademyTextStyles.textStyleButton(
                TextAlign.Center,
                if (isEnable) Color.White else gray410
            )
        )
    }
}
