/*
 * Adds an empty Spacer as a lazy item. Its only size comes from 8 dp of bottom padding, so it
 * leaves a fixed 8 dp vertical gap in the list.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val lambda_DiscoveryListSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(bottom = 8.dp))
}
