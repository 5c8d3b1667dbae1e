/*
 * Holds two identical composable lazy-list item lambdas, each emitting a 32 dp vertical Spacer, so
 * a list can insert fixed blank space between items.
 */
package org.evlazo.academy.presentation.discussion.comments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val lambda1: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(32.dp))
}

internal val lambda2: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(32.dp))
}
