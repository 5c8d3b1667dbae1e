/*
 * Holds a composable lambda in a public mutable JVM field that renders a 343 dp wide
 * PendingAchievementCard from the fake achievements list, with an empty lambda as its callback.
 */
package org.evlazo.academy.presentation.course.credentials.composable

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.data.repository.FakeRepository

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
public object ComposableSingletonsPendingAchievementCardKt {
    @JvmField
    public var lambda_1: @Composable () -> Unit =
        @Composable {
            PendingAchievementCard(
                Modifier.width(343.dp), FakeRepository.getFakeAchievementsList(), {});
        }
}
