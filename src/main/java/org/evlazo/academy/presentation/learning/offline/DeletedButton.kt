/*
 * Draws a full-width rounded action button on a blue band, with a label that is white when enabled
 * and gray when disabled.
 */
package org.evlazo.academy.presentation.learning.offline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun DeletedButton(
    buttonLabel: String,
    modifier: Modifier = Modifier,
    isEnable: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier is extended in this order, so blue05 fills the full width and the 16dp
    // padding leaves a band of it around the 30dp-rounded button.
    val gradientModifier = modifier
        .fillMaxWidth()
        .background(blue05)
        .padding(16.dp)

    Button(
        onClick = { onClick() },
        modifier = gradientModifier,
        enabled = isEnable,
        shape = RoundedCornerShape(size = 30.dp),
    ) {
        // The label's color is set from isEnable here because a color given in the text style
        // takes precedence over the button's own content color.
        Text(
            text = buttonLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            style = AcademyTextStyles.textStyleButton(
                textAlign = TextAlign.Center,
                color = if (isEnable) Color.White else gray410
            )
        )
    }
}
