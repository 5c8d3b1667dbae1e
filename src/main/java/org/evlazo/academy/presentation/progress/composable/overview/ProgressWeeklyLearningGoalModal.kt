/*
 * Shows a dialog body where the user picks a weekly learning goal from every WeeklyLearningGoal
 * entry, keeping the choice as a local draft. The draft reaches the caller only through onSave,
 * and Dismiss throws it away. Goals are laid out in one column, or in two when isLandscape is
 * true. An email-notice box appears while the draft is anything other than DEACTIVATED. Two
 * helpers outside the composables check the notification permission and open the app's system
 * settings page. Neither helper is called by the composables here.
 */
package org.evlazo.academy.presentation.progress.composable.overview

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.RoundedClearButton
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.composable.WhoRoundedFlatButton
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The composable is stateless toward the caller. It reads selectedGoal and reports changes only
 * through the two callbacks.
 */
@Composable
fun ProgressWeeklyLearningGoalModal(
    isLandscape: Boolean,
    selectedGoal: WeeklyLearningGoal,
    onSave: (WeeklyLearningGoal) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keying remember on selectedGoal resets the draft whenever the caller passes a different
    // goal. Without the key, a new selectedGoal would be ignored after the first composition. The
    // draft still survives recompositions caused by the user's own taps.
    var localSelectedGoal by remember(selectedGoal) { mutableStateOf(selectedGoal) }

    // verticalScroll keeps every goal and both buttons reachable when the content is taller than
    // the space the modal gets, as can happen in the two-column landscape layout.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // Title
        Text(
            text = stringResource(id = R.string.setting_goal_title),
            style = AcademyTextStyles.textStyleSubTitleRegular(
                color = black70,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
        )

        // Description
        Text(
            text = stringResource(id = R.string.setting_goal_description),
            style = AcademyTextStyles.textStyleBodyRegular(
                textAlign = TextAlign.Center,
                color = gray700,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default,
                ),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        )

        // chunked(2) pairs entries in declaration order. For five entries it yields rows of 2, 2
        // and 1.
        if (isLandscape) {
            // Use 2 columns in landscape mode
            val rows = WeeklyLearningGoal.entries.chunked(2)
            // In the odd-count case, the last row holds a single item. Weight is relative to the
            // row's total weight, so that lone item spans the full width rather than half.
            rows.forEach { rowGoals ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Two items with weight 0.5 each split the row width minus the 8dp gap
                    // equally.
                    rowGoals.forEach { goal ->
                        WeeklyGoalItem(
                            modifier = Modifier.weight(0.5f),
                            weeklyGoal = goal,
                            isSelected = localSelectedGoal == goal,
                            onSelection = { localSelectedGoal = it },
                        )
                    }
                }
            }
        } else {
            // Use 1 column in portrait mode
            WeeklyLearningGoal.entries.forEach { goal ->
                WeeklyGoalItem(
                    modifier = Modifier.fillMaxWidth(),
                    weeklyGoal = goal,
                    isSelected = localSelectedGoal == goal,
                    onSelection = { localSelectedGoal = it },
                )
            }
        }

        // Email notification info box
        if (localSelectedGoal != WeeklyLearningGoal.DEACTIVATED) {
            // The box depends on the draft, not on selectedGoal, so it appears or disappears as
            // soon as a radio option is tapped, before anything is saved.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(gray500, RoundedCornerShape(8.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description gives screen readers a label for the icon.
                Icon(
                    painter = painterResource(id = AcademyIcon.email),
                    contentDescription = "Email Notification",
                    modifier = Modifier.size(24.dp),
                    tint = gray700,
                )
                // The spacer adds 8dp between the icon and the text because this Row uses
                // Arrangement.Start with no spacing.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.setting_goal_email_notification),
                    style = AcademyTextStyles.textStyleBodyMedium(
                        textAlign = TextAlign.Start,
                        color = gray700,
                        lineBreak = LineBreak(
                            strategy = LineBreak.Strategy.Simple,
                            strictness = LineBreak.Strictness.Default,
                            wordBreak = LineBreak.WordBreak.Default,
                        ),
                    ),
                )
            }
        }

        // This 16dp spacer comes on top of the column's 8dp spacedBy gap, so the buttons sit 32dp
        // below the previous element.
        Spacer(modifier = Modifier.height(16.dp))

        // Buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Resetting the draft to selectedGoal before onDismiss means that, if the modal stays
            // composed, it shows the saved goal again rather than the abandoned pick.
            RoundedClearButton(
                modifier = Modifier.weight(0.4f),
                textId = R.string.dismiss,
                onClick = {
                    localSelectedGoal = selectedGoal
                    onDismiss()
                },
            )
            // The buttons' weights are equal, so they share the width left after this spacer
            // equally.
            Spacer(modifier = Modifier.width(16.dp))
            // Only the draft is sent. When the caller passes the saved goal back as selectedGoal,
            // the remember key realigns the draft.
            WhoRoundedFlatButton(
                modifier = Modifier.weight(0.4f),
                textId = R.string.save,
                onClick = { onSave(localSelectedGoal) },
            )
        }
    }
}

/**
 * Renders one goal option with its selected state supplied by the caller. Both the whole row and
 * the radio button report the same goal through onSelection.
 */
@Composable
fun WeeklyGoalItem(
    modifier: Modifier,
    weeklyGoal: WeeklyLearningGoal,
    isSelected: Boolean,
    onSelection: (WeeklyLearningGoal) -> Unit,
) {
    // The row click lets a tap anywhere on the option, including the label, select it.
    Row(
        modifier = modifier
            .customRippleEffect(onClick = {
                onSelection(weeklyGoal)
            }),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button keeps its own onClick so that taps landing on it still select the goal.
        RadioButton(
            selected = isSelected,
            onClick = {
                onSelection(weeklyGoal)
            },
        )
        // With the Row's 8dp spacedBy on both sides of this spacer, the radio-to-label gap totals
        // 8 + 8 + 8 = 24dp.
        Spacer(modifier = Modifier.width(8.dp))
        // The explicit color argument takes precedence over the color inside style, so a selected
        // label shows blue700 while others stay black70.
        Text(
            text = stringResource(id = weeklyGoal.labelResId),
            color = if (isSelected) blue700 else black70,
            style = AcademyTextStyles.textStyleBodyMedium(textAlign = TextAlign.Center, color = black70),
        )
        // Same arithmetic: the gap between label and info text is 8 + 4 + 8 = 20dp.
        Spacer(modifier = Modifier.width(4.dp))
        // The info text stays gray700 whether or not the option is selected; only the label
        // changes color.
        Text(
            text = stringResource(id = weeklyGoal.infoResId),
            style = AcademyTextStyles.textStyleBodyMedium(textAlign = TextAlign.Center, color = gray700),
        )
    }
}

/**
 * Reports whether the app may post notifications.
 */
fun checkNotificationPermission(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Any result other than PERMISSION_GRANTED, such as a denial, yields false.
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    } else {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so earlier
        // versions report true without asking.
        true // No permission needed for earlier versions
    }

/**
 * Sends the user to this app's system details screen, where notification access can be changed by
 * hand.
 */
fun openAppNotificationSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A "package" scheme URI carrying the app's package name tells the settings screen which
        // app to show.
        data = Uri.fromParts("package", context.packageName, null)
    }
    context.startActivity(intent)
}

/**
 * Previews the portrait, single-column layout on two devices, with the first declared entry as the
 * initial selection.
 */
@Preview(device = Devices.PIXEL_C)
@Preview(device = Devices.TABLET)
@Composable
private fun ProgressWeeklyLearningGoalModalPrev() {
    WHOAcademyTheme {
        ProgressWeeklyLearningGoalModal(
            isLandscape = false,
            selectedGoal = WeeklyLearningGoal.entries.first(),
            onSave = {},
            onDismiss = {},
        )
    }
}

/**
 * Previews the two-column landscape layout on a tablet with the same initial selection.
 */
@Preview(device = Devices.TABLET)
@Composable
private fun ProgressWeeklyLearningGoalModalLandscapePrev() {
    WHOAcademyTheme {
        ProgressWeeklyLearningGoalModal(
            isLandscape = true,
            selectedGoal = WeeklyLearningGoal.entries.first(),
            onSave = {},
            onDismiss = {},
        )
    }
}
