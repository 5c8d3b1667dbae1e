package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

// Loading indicator item of the scrollable partner resource list.
object `ComposableSingletons$ScrollablePartnerResourceDataKt` {
    /**
     * The spinner is a lazy list item, so it scrolls with the partner resources.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
