/*
 * Draws a full-width dismissible banner: a rounded, bordered box with an info icon and the given
 * text on the left, and a close icon on the right that calls onClick. The alert type picks three
 * colors through private extension functions: a light fill, a main color for the border and info
 * icon, and a text color. The banner keeps no state of its own, so hiding it after a tap is up to
 * the caller.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.positive40
import org.evlazo.academy.presentation._common.ui.positive99
import org.evlazo.academy.presentation._common.ui.primary40
import org.evlazo.academy.presentation._common.ui.Primary90
import org.evlazo.academy.presentation._common.ui.warning40
import org.evlazo.academy.presentation._common.ui.warning99

@Composable
fun TeamOneOnlyAlert(
    text: String,
    type: TeamOneOnlyAlertType,
    onClick: () -> Unit
) {
    val mainColor = type.getMainColor()
    val lightColor = type.getLightColor()
    val textColor = type.getTextColor()
    // One spacing value, read as dp, sets the corner radius, the inner padding and the gap between
    // icon and text, so changing it changes all three.
    val spacing = 8f

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(spacing.dp))
            .background(lightColor)
            .border(
                width = 2.dp,
                color = mainColor,
                shape = RoundedCornerShape(spacing.dp)
            )
            .padding(spacing.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(9f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                tint = mainColor,
            )
            Spacer(modifier = Modifier.width(spacing.dp))
            Text(
                text = text,
                color = textColor,
                fontWeight = FontWeight.SemiBold
            )
        }
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(R.string.general_close),
            modifier = Modifier
                .clickable { onClick() }
                .weight(1f),
            tint = Color(0xFF44464E)
        )
    }
}

/**
 * Each when lists every enum constant with no else branch, so a new constant will not compile
 * until all three functions handle it.
 */
@Composable
private fun TeamOneOnlyAlertType.getLightColor(): Color = when (this) {
    TeamOneOnlyAlertType.POSITIVE -> positive99
    TeamOneOnlyAlertType.INFO -> Primary90
    TeamOneOnlyAlertType.WARNING -> warning99
}

@Composable
private fun TeamOneOnlyAlertType.getMainColor(): Color = when (this) {
    TeamOneOnlyAlertType.POSITIVE -> positive40
    TeamOneOnlyAlertType.INFO -> primary40
    TeamOneOnlyAlertType.WARNING -> warning40
}

/**
 * POSITIVE and INFO text reuses the main color, while WARNING text is black.
 */
@Composable
private fun TeamOneOnlyAlertType.getTextColor(): Color = when (this) {
    TeamOneOnlyAlertType.POSITIVE -> positive40
    TeamOneOnlyAlertType.INFO -> primary40
    TeamOneOnlyAlertType.WARNING -> Color.Black
}
