/*
 * Draws a floating action button in the primary theme color that always shows an icon and reveals
 * a text label only while extended is true. The label is animated in and out, so the button can
 * switch between an icon-only form and an icon-plus-text form.
 */
package org.evlazo.academy.presentation.discussion.posts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedFab(
    extended: Boolean,
    stringId: Int,
    imageVector: ImageVector = Icons.Default.Add,
    onClick: () -> Unit,
) {
    FloatingActionButton(onClick = onClick, backgroundColor = MaterialTheme.colors.primary) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The null content description gives the icon no accessibility label of its own.
            Icon(imageVector = imageVector, contentDescription = null)
            // Each change of extended animates the label in or out, and the button resizes with
            // it.
            AnimatedVisibility(visible = extended) {
                // stringId must name an existing string resource.
                Text(text = stringResource(id = stringId), modifier = Modifier.padding(horizontal = 8.dp))
            }
        }
    }
}
