/*
 * Wraps caller content in a Card with rounded corners and a shadow, and sends both tap and long
 * press through customRippleEffect.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.util.customRippleEffect

@Composable
fun CourseCardComponent(
  modifier: Modifier = Modifier,
  onLongPress: () -> Unit = { },
  onClick: () -> Unit = { },
  content: @Composable () -> Unit,
) {
  // An Int argument is read as a percent, so each corner's radius is 16% of the card's shorter
  // side.
  val shape = RoundedCornerShape(16)
  // The shadow is applied with clip set to true before the ripple, so the ripple is drawn inside
  // the same rounded outline.
  Card(
    modifier = modifier
      .shadow(3.dp, shape, clip = true)
      .customRippleEffect(onClick = onClick, onLongClick = onLongPress),
    content = content
  )
}
