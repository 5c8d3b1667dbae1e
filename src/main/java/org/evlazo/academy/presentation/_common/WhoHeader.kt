/*
 * Draws a white header bar 65dp tall, with an optional back arrow followed by a one-line,
 * uppercased title. Tapping the arrow calls onBack. The arrow is rotated by the angle that
 * getArrowLocalRotation returns. A preview renders the header with a back action that does
 * nothing.
 */
package org.evlazo.academy.presentation._common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import org.evlazo.academy.presentation._common.composable.getArrowLocalRotation

@Composable
fun WhoHeader(title: String, isBackVisible: Boolean = true, onBack: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(65.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When isBackVisible is false, no arrow is drawn, but onBack must still be passed; the
        // title then sits 8dp in from the row's own 16dp horizontal padding.
        if (isBackVisible) {
            Image(imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                Modifier
                    .clickable(onClick = onBack)
                    .rotate(getArrowLocalRotation()))
        }

        // The title is uppercased with the device's default locale, so casing follows that
        // locale's rules; a long title is cut to one line and ends in an ellipsis.
        Text(
            text = title.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(start = 8.dp),
            fontWeight = FontWeight.W600,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun WhoHeaderPreview() {
    // The empty lambda keeps the arrow visible in the preview while a tap has no effect.
    WhoHeader("Hello world", true) { }
}
