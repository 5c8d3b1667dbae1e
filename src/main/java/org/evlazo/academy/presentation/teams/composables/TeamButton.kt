/*
 * Renders a pill-shaped Material button tinted with primary40 whose title is always upper-cased;
 * two previews show its enabled and disabled looks.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.primary40

@Composable
fun TeamButton(title: String, enabled: Boolean = true, onClick: () -> Unit) {
    // Only backgroundColor is overridden, so disabled colors stay the ButtonDefaults ones; a title
    // of "Create Team" shows as CREATE TEAM.
    Button(
        onClick = {
            onClick()
        }, modifier = Modifier.padding(8.dp), enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = primary40
        ),
    ) { Text(title.uppercase()) }
}

@Preview
@Composable
private fun TeamButtonPreview() {
    TeamButton("Create Team", onClick = {})
}

/**
 * With enabled = false, Button ignores clicks and draws the default disabled colors.
 */
@Preview
@Composable
private fun TeamButtonPreview2() {
    TeamButton("Create Team", enabled = false, onClick = {})
}
