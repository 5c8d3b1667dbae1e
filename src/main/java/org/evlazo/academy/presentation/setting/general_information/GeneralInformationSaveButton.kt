/*
 * Draws a full-width, rounded save button whose label comes from a string resource. Its enabled
 * flag also decides the label color.
 */
package org.evlazo.academy.presentation.setting.general_information

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun GeneralInformationSaveButton(
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
    isEnable: Boolean,
    onClick: () -> Unit
) {
    // The white background comes before the 16dp padding in the chain, so white fills the margin
    // around the rounded button surface. While isEnable is false, Button ignores taps, so onClick
    // runs only when the button is enabled.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(16.dp),
        enabled = isEnable,
        shape = RoundedCornerShape(size = 30.dp)
    ) {
        // The label color follows the same flag as the button: white while enabled, gray410 while
        // disabled.
        val buttonTextColor = if (isEnable) Color.White else gray410
        // The 8dp vertical padding adds to the button's own content padding and makes the button
        // taller.
        Text(
            text = stringResource(id = textId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            style = AcademyTextStyles.textStyleButton(
                textAlign = TextAlign.Center,
                color = buttonTextColor
            )
        )
    }
}
