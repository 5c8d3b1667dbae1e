/*
 * Shows a full-screen confirmation once feedback has been sent: a centered tick image, a title and
 * a gray message, with a rounded blue button at the bottom. FeedbackSuccessView builds the layout
 * and passes its navigationEvent callback unchanged to the private ReturnToLearningFlatButton,
 * which calls it on tap. The screen keeps no state of its own.
 */
package org.evlazo.academy.presentation.setting.feedback.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun FeedbackSuccessView(navigationEvent: () -> Unit) {
  // The Box layers its children, so the Column stays centered while the button is aligned to the
  // bottom on its own; on a short screen the button can draw over the centered text.
  Box(
    modifier = Modifier
      .fillMaxSize()
      .padding(16.dp),
    contentAlignment = Alignment.Center,
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.Center),
      verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // A null contentDescription makes accessibility services skip the image, so the title text
      // alone carries the meaning.
      Image(
        painter = painterResource(id = R.drawable.ic_tick_with_bg),
        contentDescription = null,
        modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
      )

      Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.feedback_success_title),
        style = AcademyTextStyles.textStyleHeadLineH6(color = Color.Black),
      )

      Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.feedback_success_content),
        style = AcademyTextStyles.textStyleBodyRegular(
          textAlign = TextAlign.Center,
          color = gray700,
        ),
      )
    }

    // clip is applied before background, so the blue fill is drawn inside the pill shape.
    // RoundedCornerShape(50) means 50% of the smaller side, so at 56 dp high each end gets a 28 dp
    // radius and is fully round.
    ReturnToLearningFlatButton(
      modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .align(Alignment.BottomCenter)
        .clip(RoundedCornerShape(50))
        .background(blue700),
      navigationEvent = navigationEvent
    )
  }
}

@Composable
private fun ReturnToLearningFlatButton(
  modifier: Modifier,
  navigationEvent: () -> Unit,
) {
  // The modifier passed in already paints blue700 inside the clip, and buttonColors sets the same
  // blue as the button's own background.
  TextButton(
    onClick = { navigationEvent() },
    modifier = modifier.background(Color.Transparent),
    colors = ButtonDefaults.buttonColors(backgroundColor = blue700),
  ) {
    Text(
      text = stringResource(id = R.string.text_return_to_learning),
      style = AcademyTextStyles.textStyleBodyLarge(color = Color.White),
    )
  }
}
