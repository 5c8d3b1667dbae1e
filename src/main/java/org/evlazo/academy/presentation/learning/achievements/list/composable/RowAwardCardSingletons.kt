/*
 * Holds three composable lambdas: two identical spacers for lazy list items and one RowAwardCard
 * shown with AWARD_OF_COMPLETION selected. Each is an internal var, so code in the same module can
 * swap in another lambda, and every later caller then gets the new one.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

// Shared composable lambdas used around RowAwardCard: list spacers and a sample card.
object RowAwardCardSingletons {

    /**
     * A Spacer with no size of its own takes its size from padding, so 1.dp on each side makes a
     * 2.dp by 2.dp gap.
     */
    internal var `lambda-1`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier
                        .padding(
                            1.dp,
                        ),
            )
        }

    /**
     * Same body as `lambda-1`, but a separate var, so reassigning one leaves the other unchanged.
     */
    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier =
                    Modifier
                        .padding(
                            1.dp,
                        ),
            )
        }

    /**
     * The empty onSelected lambda means a tap does not change the selection. Without a
     * LazyItemScope receiver, it can be invoked outside a lazy list.
     */
    internal var `lambda-3`: @Composable () -> Unit =
        {
            RowAwardCard(
                selectedAward = AchievementAwardType.AWARD_OF_COMPLETION,
                onSelected = {},
            )
        }
}
