/*
 * Renders a full-width rounded row with a bell icon, a weekly learning goal label and a switch,
 * plus a preview of the enabled state. The row keeps no state of its own: the caller passes the
 * checked value in and gets each toggle back through the callback.
 */
package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.green150
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The switch shows exactly isGoalEnabled, and onToggleChange receives the requested new value, for
 * example false when an enabled switch is tapped. The caller must store that value and recompose
 * with it, or the switch stays where it was.
 */
@Composable
fun WeeklyLearningGoalToggle(
    isGoalEnabled: Boolean,
    onToggleChange: (Boolean) -> Unit
) {
    // Background comes before padding in the chain, so the rounded blue fill covers the whole row
    // and the 16dp and 8dp insets apply only to the content; putting padding first would shrink
    // the fill inward.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = blue01, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Bell icon
        Icon(
            painter = painterResource(AcademyIcon.bell),
            contentDescription = "Bell Icon",
            modifier = Modifier.size(24.dp),
            tint = gray700
        )

        // The label below uses weight(1f), so it takes all width left after the icon, this spacer
        // and the switch. That keeps the switch pinned to the right edge.
        Spacer(modifier = Modifier.width(8.dp))

        // Card text
        Text(
            text = stringResource(R.string.set_a_weekly_learning_goal),
            modifier = Modifier.weight(1f),
            style = AcademyTextStyles.textStyleBodyMedium(
                textAlign = TextAlign.Start,
                color = gray700
            )
        )

        // Switch toggle
        Switch(
            checked = isGoalEnabled,
            onCheckedChange = { onToggleChange(it) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = green150,
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = gray700
            )
        )
    }
}

/**
 * The preview passes a no-op callback, so tapping the switch here never changes it and it stays
 * on.
 */
@Preview(showBackground = true)
@Composable
private fun WeeklyLearningGoalTogglePrev() {
    WHOAcademyTheme {
        WeeklyLearningGoalToggle(
            isGoalEnabled = true,
            onToggleChange = {}
        )
    }
}
