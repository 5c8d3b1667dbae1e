package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.evlazo.academy.presentation.discovery.DiscoveryPaddingLoader

// Loading placeholder item shown at the end of the partner "about" list.
object `ComposableSingletons$PartnerAboutContentKt` {
    /**
     * The lambda captures no values, so this single stored instance is reused wherever the loader
     * item is added to the list.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        DiscoveryPaddingLoader()
    }
}
