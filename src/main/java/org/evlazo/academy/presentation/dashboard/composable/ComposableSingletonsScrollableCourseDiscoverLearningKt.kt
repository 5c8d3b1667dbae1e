/*
 * Keeps one shared composable lambda that renders ScrollableCourseDiscoverLearning with the first
 * five fake courses and callbacks that ignore their arguments.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.evlazo.academy.data.repository.FakeRepository

object `ComposableSingletons$ScrollableCourseDiscoverLearningKt` {
  internal val lambda_1: @Composable Function0<Unit> = composableLambdaInstance(
     597718266,
     false,
      @Composable {
        // take(5) returns fewer items, without failing, if the fake list holds fewer than five
        // courses.
        ScrollableCourseDiscoverLearning(FakeRepository.getFakeCourses().take(5), { _: String, _: String, _: Boolean ->
        }, { }, { })
      },
  ) as @Composable Function0<Unit>
}
