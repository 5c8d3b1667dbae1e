/*
 * Draws a full-width, rounded save button whose label comes from a string resource. The isEnable
 * flag controls both whether the button takes clicks and what colour its label is.
 */
package org.evlazo.academy.presentation.setting.learninginterest.composable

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
 * The button calls onClick only while isEnable is true.
 */
@Composable
fun LearningInterestsSaveButton(
    @StringRes textId: Int, modifier: Modifier = Modifier, isEnable: Boolean, onClick: () -> Unit
) {
    // This padding sits in the modifier handed to Button, so it spaces the button from its
    // surroundings (16dp on each side, 32dp above, 20dp below).
    Button(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 20.dp),
        onClick = { onClick() },
        shape = RoundedCornerShape(30.dp),
        enabled = isEnable,
        colors = ButtonDefaults.buttonColors(backgroundColor = blue700)
    ) {
        // The text style sets the label colour itself: white when the button is enabled and
        // gray410 when it is disabled.
        Text(
            text = stringResource(id = textId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            style = AcademyTextStyles.textStyleButton(
                textAlign = TextAlign.Center, color = if (isEnable) Color.White else gray410
            )
        )
    }
}
