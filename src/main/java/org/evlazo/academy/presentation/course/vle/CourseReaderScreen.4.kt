package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.AssessmentButtonsContent
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._main.data.MainActivityContract

// Completion bar shown at the foot of the VLE course reader.
// It draws a card with the success button, laid out in a row on landscape and a column on portrait.
@Composable
fun VleCompletionBottomBar(
  courseState: CourseReaderContract.State,
  overlayEvent: (MainActivityContract.MainActivityEvents) -> Unit,
  navigator: DestinationsNavigator
) {
  Card(
    modifier = Modifier
      .padding(top = 4.dp)
      .shadow(elevation = 8.dp, ambientColor = blue350, spotColor = blue350),
    elevation = 8.dp
  ) {
    Column(
      modifier = Modifier.padding(
        start = if (courseState.isLandscape) 64.dp else 16.dp,
        end = if (courseState.isLandscape) 64.dp else 16.dp,
      ),
      verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      val fullScreenStatusLoading = courseState.isFullScreenStatusLoading
      val primaryLabel = R.string.vle_success_button_text
      // The secondary button appears only when milestones exist. Null here also switches the
      // landscape row to a single centred button.
      val secondaryLabel =
        R.string.achievements_empty_button.takeIf { courseState.prerequisiteList?.courseMilestones != null }
      val onAction = onActionEvent(courseState, navigator, overlayEvent)
      // Remembered with navigator and overlayEvent as keys, so the dismiss callback is only
      // rebuilt when one of them changes. onAction is rebuilt on every recomposition because it
      // reads courseState.
      val onDismiss = remember(navigator, overlayEvent) { onDismissEvent(navigator, overlayEvent) }

      // Spacing only goes between children, so this spacer and the one after the buttons add a
      // 16.dp gap above and below them.
      Spacer(Modifier.padding(1.dp))
      if (courseState.isLandscape) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement =
            if (secondaryLabel == null) Arrangement.Center else Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // One button takes 70% of the width, centred. With two, weight(1f) fills the row.
          AssessmentButtonsContent(
            modifier =
              if (secondaryLabel == null) Modifier.fillMaxWidth(0.7f) else Modifier.weight(1f),
            fullScreenStatusLoading = fullScreenStatusLoading,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            onActionEvent = onAction,
            onDismissEvent = onDismiss
          )
        }
      } else {
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          AssessmentButtonsContent(
            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
            fullScreenStatusLoading = fullScreenStatusLoading,
            primaryLabel = primaryLabel,
            secondaryLabel = secondaryLabel,
            onActionEvent = onAction,
            onDismissEvent = onDismiss
          )
        }
      }
      Spacer(Modifier.padding(1.dp))
    }
  }
}
