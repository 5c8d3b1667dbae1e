/*
 * Wraps DiscoveryPaddingLoader in a lazy-list item lambda so it can be handed to a list item.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val lambda_DiscoveryListPaddingLambda: @Composable LazyItemScope.() -> Unit = {
    DiscoveryPaddingLoader()
}
