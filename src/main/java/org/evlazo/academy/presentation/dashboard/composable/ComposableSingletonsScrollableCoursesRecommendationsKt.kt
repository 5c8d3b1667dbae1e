/*
 * Holds three shared composable lambdas: two lazy-list items that each emit a Spacer padded 1.dp
 * on the start side, and one that renders ScrollableCoursesRecommendations with the full fake
 * course list, false as its first argument, and callbacks that do nothing.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.data.repository.FakeRepository

object `ComposableSingletons$ScrollableCoursesRecommendationsKt` {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit =
      composableLambdaInstance(-492426349, false, @Composable fun LazyItemScope.() {
    Spacer(modifier = Modifier.padding(start = 1.dp))
  }) as @Composable LazyItemScope.() -> Unit

  internal val lambda_2: @Composable LazyItemScope.() -> Unit =
      composableLambdaInstance(2135451836, false, @Composable fun LazyItemScope.() {
    // Uses start padding like lambda_1, so both lambdas produce identical 1.dp spacers.
    Spacer(modifier = Modifier.padding(start = 1.dp))
  }) as @Composable LazyItemScope.() -> Unit

  internal val lambda_3: @Composable Function0<Unit> = composableLambdaInstance(
     -1771720614,
     false,
      @Composable {
        // Passes the whole fake list, unlike the five-course ScrollableCourseDiscoverLearning
        // lambda.
        ScrollableCoursesRecommendations(false, FakeRepository.getFakeCourses(),
            { }, { _: String, _: String, _: Boolean ->
        })
      },
  ) as @Composable Function0<Unit>
}
