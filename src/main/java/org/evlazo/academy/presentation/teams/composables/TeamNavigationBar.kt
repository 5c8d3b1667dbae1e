/*
 * Draws a white top app bar with an optional single-line title, a back button and an optional
 * trailing actions slot. The back button's behaviour depends on which of the navigator and the
 * onBackAction callback the caller passes.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.foundation.layout.RowScope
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
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R

/**
 * Every parameter has a default, so callers pass only what they need; if neither navigator nor
 * onBackAction is given, the back icon still shows but tapping it does nothing.
 */
@Composable
fun TeamNavigationBar(
    navigator: DestinationsNavigator? = null,
    title: String? = null,
    onBackAction: (() -> Unit)? = null,
    backImageVector: ImageVector = Icons.Filled.ArrowBack,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    TopAppBar(
        title = {
            title?.let {
                // A null title leaves the title slot empty, and a long title is cut to one line
                // ending in an ellipsis.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    // Without a custom back action, pop the navigator's back stack
                    if (onBackAction == null) {
                        navigator?.popBackStack()
                    } else {
                        // When onBackAction is supplied it replaces popping entirely, so a
                        // navigator passed alongside it is ignored.
                        onBackAction()
                    }
                }
            ) {
                // The icon defaults to the filled back arrow but can be swapped through
                // backImageVector, and the string resource gives screen readers a label.
                Icon(
                    imageVector = backImageVector,
                    contentDescription = stringResource(R.string.general_back)
                )
            }
        },
        actions = {
            if (actions != null) {
                // The lambda runs in the bar's RowScope, so trailing items lay out side by side,
                // while null leaves the area empty.
                actions()
            }
        },
        backgroundColor = Color.White,
    )
}
