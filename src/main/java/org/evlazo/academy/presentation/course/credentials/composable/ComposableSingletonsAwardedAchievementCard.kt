/*
 * Stores one composable lambda in a public mutable JVM field; invoking it renders a 343 dp wide
 * AwardedAchievementCard from a micro credential picked at random from the fake macro credential.
 */
package org.evlazo.academy.presentation.course.credentials.composable

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.util.extensions.toDateString

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
public object ComposableSingletonsAwardedAchievementCardKt {
    @JvmField
    public var lambda_1: @Composable () -> Unit =
        @Composable {
            // random() can pick a different credential each time this runs, and throws
            // NoSuchElementException if the list is empty.
            FakeRepository.getFakeMacroCredential().microCredentialsList.random().run {
                AwardedAchievementCard(
                    Modifier.width(343.dp),
                    title,
                    createdAt.toDateString(),
                    {},
                )
            }
        }
}
