/*
 * Holds three composable lambdas built once as top-level values: an add icon with a localized
 * description, a loading row, and a 32dp spacer.
 */
package org.evlazo.academy.presentation.teams.comment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.LoadingRow

internal val lambda1: @Composable () -> Unit = {
    Icon(Icons.Default.Add, stringResource(R.string.discussions_comment_add))
}

/**
 * The LazyItemScope receiver lets this value be passed directly as a lazy list item's content.
 */
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    LoadingRow()
}

internal val lambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(32.dp))
}
