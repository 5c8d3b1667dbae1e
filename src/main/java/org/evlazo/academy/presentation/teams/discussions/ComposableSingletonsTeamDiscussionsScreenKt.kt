/*
 * Holds a composable lambda that draws the add-post icon, with a localized string as its
 * accessibility description.
 */
package org.evlazo.academy.presentation.teams.discussions

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

/**
 * As a top-level val, the lambda is created once and then reused wherever it is referenced.
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.PostAdd,
        contentDescription = stringResource(R.string.discussions_post_add)
    )
}
