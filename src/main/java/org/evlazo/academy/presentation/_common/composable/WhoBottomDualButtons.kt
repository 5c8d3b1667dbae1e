/*
 * Draws a bottom bar with two equal-width actions: a text-only negative action on the left and a
 * filled positive button on the right. Both labels come from string resources and are upper-cased
 * with the device's default locale. Only the positive button can be disabled, through
 * isPositiveEnabled; the negative text has no enabled flag and always reacts to taps. A preview
 * renders the bar inside the app theme.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

/**
 * Composable for bottom dual button implementation.
 *
 * @param onNegative action
 * @param onPositive action
 * @param negativeTextId label
 * @param positiveTextId label
 */
@Composable
fun WhoBottomDualButtons(
    onNegative: () -> Unit,
    onPositive: () -> Unit,
    negativeTextId: Int = R.string.general_cancel,
    positiveTextId: Int = R.string.general_save,
    isPositiveEnabled: Boolean = true,
) {

    // The fixed 70 dp height minus 8 dp vertical padding on each side leaves 54 dp for the two
    // actions.
    Row(
        modifier = Modifier
            .height(70.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box and the Button each get weight 1f, so they split the row's width evenly;
        // fillMaxSize lets the Box fill its half so the label sits centred in it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(weight = 1f),
            contentAlignment = Alignment.Center
        ) {
            // Because the Text fills the half's width, the tap area spans that whole width but
            // only the text height plus 4 dp above and 8 dp below.
            Text(
                text = stringResource(id = negativeTextId).uppercase(Locale.getDefault()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 8.dp)
                    .clickable { onNegative() },
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        }
        // Padding comes after weight and fillMaxWidth, so the button is inset 8 dp inside its
        // half, which puts a gap between the two actions.
        Button(
            onClick = { onPositive() },
            modifier = Modifier
                .weight(weight = 1f)
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            enabled = isPositiveEnabled,
        ) {
            Text(
                text = stringResource(id = positiveTextId).uppercase(Locale.getDefault()),
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Preview
@Composable
private fun WhoBottomDualButtonsPreview() {
    WHOAcademyTheme {
        // Only the callbacks are passed, so the default cancel and save labels are shown and the
        // positive button is enabled.
        WhoBottomDualButtons(
            onNegative = {},
            onPositive = {},
        )
    }
}
