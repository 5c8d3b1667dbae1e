/*
 * Holds one shared composable lambda that draws the splash loading state.
 */
package org.evlazo.academy.presentation.splashscreen

import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    SplashLoadingState()
  }
}
