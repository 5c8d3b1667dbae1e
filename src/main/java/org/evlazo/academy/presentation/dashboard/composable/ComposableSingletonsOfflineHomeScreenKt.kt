/*
 * Holds one shared composable lambda that renders OfflineHomeScreen with
 * EmptyDestinationsNavigator, so the screen can be shown without a real navigation graph.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

object `ComposableSingletons$OfflineHomeScreenKt` {
  internal val lambda_1: @Composable Function0<Unit> = composableLambdaInstance(
     234397752,
     false,
      @Composable {
        OfflineHomeScreen(EmptyDestinationsNavigator)
      },
  ) as @Composable Function0<Unit>
}
