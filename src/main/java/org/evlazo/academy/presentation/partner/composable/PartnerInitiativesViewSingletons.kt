/*
 * Keeps one stored composable lambda that a lazy list places as an item to show an indeterminate
 * CircularProgressIndicator.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

// Loading indicator item of the partner initiatives list.
object `ComposableSingletons$PartnerInitiativesViewKt` {
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
