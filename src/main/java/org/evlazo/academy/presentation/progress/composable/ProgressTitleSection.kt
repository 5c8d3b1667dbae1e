/*
 * Draws a clickable title row for a progress section with the label, an optional expand arrow and
 * an optional tooltip icon. Any tap on the row calls onExpand, so the caller owns the expanded
 * state and passes it back in through isExpanded. A null isExpanded means the section cannot
 * expand, and the arrow is hidden. An empty tooltip string hides the tooltip.
 */
package org.evlazo.academy.presentation.progress.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.progress.composable.grades.TooltipPopup
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun ProgressTitleSection(
    modifier: Modifier = Modifier,
    text: String,
    tooltip: String = "",
    isExpanded: Boolean? = null,
    onExpand: () -> Unit = {}
) {
    // SpaceBetween pushes the tooltip to the far end of the row, while the label and arrow group
    // stays at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = { onExpand() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = text,
                modifier = Modifier,
                style = AcademyTextStyles.textStyleSubTitleRegular(
                    gray700,
                    TextAlign.Start
                )
            )

            // Only shown when the section can be expanded; rotates the arrow when expanded
            if (isExpanded != null) {
                // The arrow animates between 0 and 180 degrees, so switching isExpanded from false
                // to true turns it upside down over the animation instead of jumping.
                val rotation by animateFloatAsState(targetValue = if (isExpanded) 180f else 0f, label = "rotation")
                Icon(
                    modifier = Modifier.rotate(rotation),
                    painter = painterResource(id = AcademyIcon.expand),
                    contentDescription = null
                )
            }
        }

        if(tooltip.isNotEmpty()) {
            TooltipPopup(modifier = Modifier.padding(start = 8.dp), onClick = {
            }) {
                // Padding is applied in two steps around the white tooltip text: 12dp left and
                // right, then 8dp top and bottom.
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp).padding(vertical = 8.dp),
                    text = tooltip,
                    color = Color.White
                )
            }
        }
    }
}

/**
 * This preview fills the screen with a light gray surface and renders no ProgressTitleSection
 * inside it.
 */
@Preview
@Composable
private fun TooltipUsagePrev() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.LightGray
    ) {
    }
}
