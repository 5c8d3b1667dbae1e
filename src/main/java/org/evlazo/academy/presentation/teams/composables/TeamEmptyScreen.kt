/*
 * Shows a centered placeholder column with an image, a semi-bold title, a subtitle and, only when
 * a button label is given, an outlined pill-shaped button that forwards clicks to the caller's
 * lambda. The private preview renders the members variant with its button visible.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import org.evlazo.academy.R

@Composable
fun TeamEmptyScreen(icon: Int, title: String, subtitle: String, buttonTitle: String = "", onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative for accessibility services, and
        // icon must be a drawable resource id.
        Image(painter = painterResource(icon), contentDescription = null)

        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = title,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = subtitle,
            textAlign = TextAlign.Center
        )
        // Both the empty default and whitespace such as "  " hide the button, so the no-op onClick
        // default is then never reachable.
        if (buttonTitle.isNotBlank()) {
            OutlinedButton(
                onClick = {
                    onClick()
                },
                modifier = Modifier.padding(top = 8.dp),
                border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                shape = CircleShape
            ) {
                // Locale.ROOT keeps the casing the same on every device locale, for example "join
                // team" becomes "JOIN TEAM".
                Text(text = buttonTitle.uppercase(Locale.ROOT), color = MaterialTheme.colors.primary)
            }
        }
    }
}

@Preview
@Composable
private fun TeamEmptyScreenPreview() {
    // A non-blank fourth argument makes the preview include the button branch.
    TeamEmptyScreen(
        R.drawable.ic_members_large,
        "There are no Members in this team yet.",
        "Be the first to join.",
        "join team"
    )
}
