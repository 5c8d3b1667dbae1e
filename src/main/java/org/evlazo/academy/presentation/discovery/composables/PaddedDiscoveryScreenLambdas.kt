/*
 * Holds fixed composable pieces for a loading state: spacers, a short row of
 * LoadingLearnSpaceCourseCard placeholders and a PaddedColumnLoader. lambda_4 builds its row from
 * lambda_2 and lambda_3.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation.dashboard.PaddedColumnLoader

object `ComposableSingletons$PaddedDiscoveryScreenKt` {
/**
 * The Spacer has no size of its own, so 8dp padding on every side makes it 16dp by 16dp.
 */
internal val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable {
  Spacer(modifier = Modifier.padding(8.dp))
}
/**
 * The Int is the item index, which is ignored, so every index renders the same card.
 */
internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = @Composable {
  LoadingLearnSpaceCourseCard()
}
/**
 * Start padding only gives a 1dp-wide, zero-height spacer after the cards.
 */
internal val lambda_3: @Composable LazyItemScope.() -> Unit = @Composable {
  Spacer(modifier = Modifier.padding(start = 1.dp))
}
// Non-scrollable row of loading course-card placeholders
internal val lambda_4: @Composable LazyItemScope.() -> Unit = @Composable {
  // The row is 54dp high and its width follows its content. With three items there are two 16dp
  // gaps, so the trailing spacer adds 17dp after the second card.
  LazyRow(
    modifier = Modifier
      .wrapContentSize()
      .height(height = 54.dp),
    horizontalArrangement = Arrangement.spacedBy(
      space = 16.dp,
      alignment = Alignment.Start
    ),
    verticalAlignment = Alignment.CenterVertically,
    userScrollEnabled = false,
    content = {
      items(
        count = 2,
        itemContent = lambda_2
      )
      item(content = lambda_3)
    }
  )
}
/**
 * The LazyItemScope receiver goes unused, so this acts as a plain item showing four placeholder
 * cards.
 */
internal val lambda_5: @Composable LazyItemScope.() -> Unit = @Composable {
  PaddedColumnLoader(
    cardCount = 4
  )
}
}
