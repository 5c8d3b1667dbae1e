/*
 * Shows a modal summary of a course: counts of modules, assessments and credentials, weekly effort
 * and language, inside a card with a title row, a close icon and an optional dismiss button.
 * CourseDetailsDialog decides whether a Dialog exists at all and passes every value unchanged to
 * CourseDetailDialogContent, which lays them out. Two callbacks split the closing paths:
 * onCloseDialog fires when the platform dialog asks to be dismissed, while the close icon and the
 * dismiss button call onDismissAction. Neither composable keeps state, so the caller owns
 * dialogOpened and must set it to false for the dialog to go away.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.composable.WhoRoundedFlatDismissButton
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Renders nothing while dialogOpened is false and wraps the content in a Compose Dialog when it is
 * true. No flag is remembered here, so the caller must pass the new value in on every change.
 */
@Composable
fun CourseDetailsDialog(
    dialogOpened: Boolean,
    onCloseDialog: () -> Unit,
    @DrawableRes iconClose: Int,
    @StringRes dismissTextId: Int,
    onDismissAction: (() -> Unit)? = null,
    modulesCount: Int,
    assessmentCount: Int,
    credentialsCount: Int,
    effortTime: String,
    language: String,
    isDismissButtonVisible: Boolean = true
) {
    if (dialogOpened) {
        // onDismissRequest is the dialog's own request, such as a back press or a tap outside the
        // card, and it reaches only onCloseDialog, never onDismissAction.
        Dialog(onDismissRequest = { onCloseDialog() }) {
            CourseDetailDialogContent(
                iconClose = iconClose,
                dismissTextId = dismissTextId,
                onDismissAction = onDismissAction,
                modulesCount = modulesCount,
                assessmentCount = assessmentCount,
                credentialsCount = credentialsCount,
                effortTime = effortTime,
                language = language,
                isDismissButtonVisible = isDismissButtonVisible
            )
        }
    }
}

/**
 * Lays out the card body without a dialog window, so it can also be placed directly in other
 * layouts. Modules, assessments and language rows are always shown. The effort row appears only
 * for a non-empty string, the credentials row only for a positive count, and the dismiss button
 * only when isDismissButtonVisible is true.
 */
@Composable
fun CourseDetailDialogContent(
    @DrawableRes iconClose: Int,
    @StringRes dismissTextId: Int,
    onDismissAction: (() -> Unit)? = null,
    modulesCount: Int,
    assessmentCount: Int,
    credentialsCount: Int,
    effortTime: String,
    language: String,
    isDismissButtonVisible: Boolean = true

) {
    // Only the top corners are rounded, and the bottom corners stay square.
    Card(
        modifier = Modifier.fillMaxWidth(1f),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        elevation = 5.dp,
    ) {
        // The 48dp bottom padding leaves extra room under the last row or the dismiss button.
        // Children are centred horizontally and spaced 12dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 48.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left over after the close icon, which
                // pushes the icon to the end of the row.
                Text(
                    stringResource(R.string.course_details_title),
                    modifier = Modifier.weight(1f),
                    style = AcademyTextStyles.textStyleSubTitleMedium(
                        TextAlign.Start,
                        color = gray410
                    ),
                )
                // Tapping the close icon calls onDismissAction through a safe call. With a null
                // action the tap does nothing, and the dialog stays open until the caller closes
                // it another way.
                Image(
                    modifier = Modifier.clickable(onClick = { onDismissAction?.invoke() }),
                    painter = painterResource(id = iconClose),
                    contentDescription = null,
                    alignment = Alignment.CenterEnd,
                )
            }
            // The detail list is indented 24dp on each side, with 24dp between its rows.
            Column(
                modifier = Modifier
                    .padding(top = 4.dp, start = 24.dp, end = 24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = AcademyIcon.dialogModules),
                        contentDescription = stringResource(R.string.search_tab_modules),
                        tint = blue500
                    )
                    // The count and the label are joined with a space, so a modulesCount of 3
                    // reads as 3 followed by the modules string. A count of zero is still shown.
                    Text(
                        text = "${modulesCount} ${stringResource(R.string.search_tab_modules)}",
                        style = AcademyTextStyles.textStyleSubTitleMedium(
                            TextAlign.Start,
                            color = black70
                        ),
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = AcademyIcon.dialogAssessment),
                        contentDescription = stringResource(R.string.course_details_assessments),
                        tint = blue500
                    )
                    Text(
                        text = "${assessmentCount} ${stringResource(R.string.course_details_assessments)}",
                        style = AcademyTextStyles.textStyleSubTitleMedium(
                            TextAlign.Start,
                            color = black70
                        ),
                    )
                }
                // The effort row is skipped only for an empty string. Any other text, even spaces,
                // is shown followed by the hours-per-week label, so "2" reads as 2 plus that
                // label.
                if (effortTime.isNotEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            8.dp,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This uses Image rather than Icon, so the drawable keeps its own colours
                        // instead of taking the blue500 tint the other rows apply.
                        Image(
                            painter = painterResource(id = AcademyIcon.dialogTime),
                            contentDescription = stringResource(R.string.course_details_hrs_per_week),
                        )
                        Text(
                            text = "$effortTime ${stringResource(R.string.course_details_hrs_per_week)}",
                            style = AcademyTextStyles.textStyleSubTitleMedium(
                                TextAlign.Start,
                                color = black70
                            ),
                        )
                    }
                }
                // The credentials row appears only for a count above zero. Zero or negative values
                // hide it.
                if (credentialsCount > 0) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(
                            8.dp,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(id = AcademyIcon.dialogCredentials),
                            contentDescription = stringResource(R.string.course_details_awards),
                            tint = blue500
                        )
                        Text(
                            text = "${credentialsCount} ${stringResource(R.string.course_details_awards)}",
                            style = AcademyTextStyles.textStyleSubTitleMedium(
                                TextAlign.Start,
                                color = black70
                            ),
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(id = AcademyIcon.dialogTranslate),
                        contentDescription = stringResource(R.string.search_filter_language),
                        tint = blue500
                    )
                    // The language is printed as given, with no label and no empty check, so an
                    // empty string leaves the icon next to blank text.
                    Text(
                        text = language,
                        style = AcademyTextStyles.textStyleSubTitleMedium(
                            TextAlign.Start,
                            color = black70
                        ),
                    )
                }
            }

            // When the button is hidden, the card ends with the detail list and its 48dp bottom
            // padding.
            if (isDismissButtonVisible) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clip uses 50 percent corners and the border a 100dp radius, and both
                    // round the short ends fully because Compose limits corner size to half the
                    // smaller side. The padding comes after the border, so the 32dp sits inside
                    // the outline, around the label.
                    WhoRoundedFlatDismissButton(
                        dismissTextId, blue700,
                        Modifier
                            .wrapContentWidth()
                            .clip(RoundedCornerShape(50))
                            .border(
                                width = 1.dp,
                                color = blue700,
                                shape = RoundedCornerShape(100.dp)
                            )
                            .padding(horizontal = 32.dp),
                        onClick = {
                            onDismissAction?.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Opens the dialog with fixed sample values. Effort "2" and five credentials make both optional
 * rows appear, the empty language gives a blank language row, and the dismiss button is hidden.
 */
@Preview
@Composable
fun CourseDetailDialogPreview() {
    CourseDetailsDialog(
        true, {},
        iconClose = R.drawable.ic_alert_close,
        dismissTextId = R.string.general_dismiss,
        onDismissAction = {},
        modulesCount = 3,
        assessmentCount = 7,
        credentialsCount = 5,
        effortTime = "2",
        language = "",
        isDismissButtonVisible = false
    )
}
