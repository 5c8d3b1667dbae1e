/*
 * Draws a full-width warning card that shows the given message centred above a pill-shaped "Set it
 * up" button, and passes taps on that button to the caller's onClick. A preview renders it inside
 * the app theme.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.warning40
import org.evlazo.academy.presentation._common.ui.warning99

@Composable
fun MFAAlert(text: String, onClick: () -> Unit) {
    // Modifier order matters here: clip comes before background so the fill is rounded too, and
    // padding comes last so the 16dp inset sits inside the 2dp border rather than outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(warning99)
            .border(2.dp, warning40, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text, color = Color.Black, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        // The button label is fixed text, and only the message above it comes from the caller.
        // CircleShape gives the button fully rounded ends, and warning40 fills its background to
        // match the border.
        TextButton(
            onClick = { onClick() },
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(warning40)
        ) {
            Text("Set it up")
        }
    }
}

@Preview
@Composable
private fun MFAAlertPreview() {
    WHOAcademyTheme {
        MFAAlert("Set up additional protection with Multi-Factor Authentication") {}
    }
}
