/*
 * Provides two shared lazy-list item lambdas, each a Spacer with 1.dp of padding, one padded on
 * the start side and one on the end side.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$ScrollableCoursesKt` {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit =
      composableLambdaInstance(-278605211, false, @Composable fun LazyItemScope.() {
    // A Spacer with no size modifier is only as wide as its padding, so this item takes up 1.dp.
    Spacer(modifier = Modifier.padding(start = 1.dp))
  }) as @Composable LazyItemScope.() -> Unit

  internal val lambda_2: @Composable LazyItemScope.() -> Unit =
      composableLambdaInstance(1705539790, false, @Composable fun LazyItemScope.() {
    // Same as lambda_1 but pads the end side instead of the start.
    Spacer(modifier = Modifier.padding(end = 1.dp))
  }) as @Composable LazyItemScope.() -> Unit
}
