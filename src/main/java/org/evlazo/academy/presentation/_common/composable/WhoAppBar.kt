/*
 * Builds a Material top app bar whose title stays on one line, with a clickable navigation icon on
 * the left and caller-supplied action content on the right. Only the click handler is required,
 * and the icon defaults to a back arrow.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.evlazo.academy.R

@Composable
fun WhoAppBar(
    title: String = "",
    navigationIcon: ImageVector = Icons.Filled.ArrowBack,
    backgroundColor: Color = Color.White,
    actions: @Composable () -> Unit = {},
    onNavigationClick: () -> Unit
) {
    // The title is cut to one line with an ellipsis, so a long title cannot grow the bar's height.
    TopAppBar(
        title = {
            Text (
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        navigationIcon = {
            IconButton(onClick = { onNavigationClick() }) {
                // The accessibility label always comes from the general_back string, whatever icon
                // the caller passes.
                Icon(navigationIcon, contentDescription = stringResource(R.string.general_back))
            }
        },
        actions = {
            actions()
        },
        backgroundColor = backgroundColor
    )
}
