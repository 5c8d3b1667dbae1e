/*
 * Gathers the discovery list's composable lambdas in one object so callers reach them by field
 * name. Each field aliases a top-level val from a sibling file, so both names refer to the same
 * lambda instance.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the discovery list screen.
internal object DiscoveryListScreenComposables {
    internal val lambda_1: @Composable (SnackbarData) -> Unit = lambda_DiscoveryListSnackbarLambda
    /**
     * lambda_2 builds its SnackbarHost with the same lambda that lambda_1 holds, so both paths
     * draw identical white snackbars.
     */
    internal val lambda_2: @Composable (SnackbarHostState) -> Unit = lambda_DiscoveryListSnackbarHostLambda
    /**
     * Aliases the padding lambda that shows DiscoveryPaddingLoader as a lazy item.
     */
    internal val paddingLoaderItem: @Composable LazyItemScope.() -> Unit = lambda_DiscoveryListPaddingLambda
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = lambda_DiscoveryListSpacerLambda
    internal val lambda_5: @Composable RowScope.() -> Unit = lambda_DiscoveryListLearnMoreLambda
}
