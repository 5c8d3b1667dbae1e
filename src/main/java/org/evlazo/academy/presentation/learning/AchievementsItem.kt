/*
 * Renders the achievements block of a lazy list as a padded column: a title row and a counter row
 * built from the view model's awards summary, and both rows lead to the achievement screen.
 * Content is an extension on LazyItemScope, so it can only be called inside a lazy list item.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation.dashboard.TextWithRightIcon
import org.evlazo.academy.presentation.destinations.AchievementScreenDestination
import org.evlazo.academy.presentation.learning.achievements.list.composable.AchievementCounterRow

internal class AchievementsItem(
  private val navigator: DestinationsNavigator,
  private val viewModel: MyLearningViewModel,
) {
  @Composable
  fun LazyItemScope.Content() {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
      horizontalAlignment = Alignment.Start,
    ) {
      // Achievement title
      TextWithRightIcon(stringId = R.string.learning_achievements_title) {
        // The title row and the counter row both navigate to this same destination, so a change of
        // target must be made in both places.
        navigator.navigate(AchievementScreenDestination())
      }

      // The shadow comes before the ripple in the modifier chain, so its clip keeps the click
      // effect inside the rounded shape.
      AchievementCounterRow(
        modifier = Modifier
          .shadow(
            elevation = 8.dp,
            shape = RoundedCornerShape(24.dp),
            clip = true,
            ambientColor = blue350,
            spotColor = blue350
          )
          .customRippleEffect(onClick = { navigator.navigate(AchievementScreenDestination()) }),
        awardsList = viewModel.state.awardsSummaryList
      )
    }
  }
}
