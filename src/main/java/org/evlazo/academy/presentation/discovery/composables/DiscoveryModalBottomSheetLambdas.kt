/*
 * Holds fixed composable content: a centered title showing the sort-and-filter string and four
 * identical thin gray dividers typed for lazy-list items. Each piece is a lambda stored once in an
 * object, so every reference reads the same instance.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

object `ComposableSingletons$DiscoveryModalBottomSheetKt` {
/**
 * Full-width title with 16dp padding on all sides, in the centered gray700 subtitle style; the
 * text is resolved from resources during composition, so it follows the active configuration.
 */
internal val lambda_1: @Composable () -> Unit = @Composable {
  Text(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    text = stringResource(R.string.filter_sort_and_filter),
    style = AcademyTextStyles.textStyleSubTitleMedium(
      textAlign = TextAlign.Center,
      color = gray700
    )
  )
}
/**
 * Padding comes before height, so the line itself is 1dp and the item takes 17dp vertically (8 + 1
 * + 8). Start and end padding follow layout direction, so the line stops 4dp short of the end
 * edge.
 */
internal val lambda_2: @Composable LazyItemScope.() -> Unit = @Composable {
  Divider(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        start = 0.dp,
        top = 8.dp,
        end = 4.dp,
        bottom = 8.dp
      )
      .height(height = 1.dp),
    color = gray250
  )
}
/**
 * Same divider as lambda_2.
 */
internal val lambda_3: @Composable LazyItemScope.() -> Unit = @Composable {
  Divider(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        start = 0.dp,
        top = 8.dp,
        end = 4.dp,
        bottom = 8.dp
      )
      .height(height = 1.dp),
    color = gray250
  )
}
/**
 * Same divider as lambda_2.
 */
internal val lambda_4: @Composable LazyItemScope.() -> Unit = @Composable {
  Divider(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        start = 0.dp,
        top = 8.dp,
        end = 4.dp,
        bottom = 8.dp
      )
      .height(height = 1.dp),
    color = gray250
  )
}
/**
 * Same divider as lambda_2.
 */
internal val lambda_5: @Composable LazyItemScope.() -> Unit = @Composable {
  Divider(
    modifier = Modifier
      .fillMaxWidth()
      .padding(
        start = 0.dp,
        top = 8.dp,
        end = 4.dp,
        bottom = 8.dp
      )
      .height(height = 1.dp),
    color = gray250
  )
}
}
