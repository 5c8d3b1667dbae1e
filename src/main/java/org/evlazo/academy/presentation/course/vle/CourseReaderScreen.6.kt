package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.NetworkConnectionStatus
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.course.composable.TopBarOfflineIcon
import org.evlazo.academy.presentation.course.vle.composable.TimerCard
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Top bar of the course reader, shown in one of two layouts chosen by the state's landscape flag.
 * All user actions are reported through onEventSent as reader events.
 */
@Composable
fun VleTopBar(
    modifier: Modifier,
    onEventSent: (CourseReaderContract.Event) -> Unit,
    state: CourseReaderContract.State,
    isDownloadFeatureEnabled: Boolean = false,
    isMoreEnabled: Boolean = false
) {
    val totalTime = state.totalTime
    val timeLeft = state.timeLeft
    val progress = state.progress
    val timedAssessmentState = state.timedAssessmentState
    // The timer shows only for a timed assessment with a positive total time that has not been
    // submitted. A total time of zero hides the timer and gives the title its wider weight.
    val isTimedAssessment =
        state.isTimedAssessment && totalTime > 0 && timedAssessmentState != TimedAssessmentState.SUBMITTED
    val showCompletedDialog = state.showCompletedDialog

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The landscape bar spreads its items with 64dp side padding and SpaceBetween. The
        // portrait bar packs them from the start with 8dp gaps.
        if (state.isLandscape) {
            Surface(
                modifier = modifier,
                color = Color.White,
                elevation = 3.dp
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 64.dp, end = 64.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The background already uses the round shape, and the clip placed before the
                    // ripple keeps the press ripple inside the circle. The back event carries the
                    // state as it was at this composition.
                    Image(
                        painterResource(AcademyIcon.close),
                        stringResource(R.string.general_back),
                        modifier = Modifier
                            .size(32.dp)
                            .background(gray500, RoundedCornerShape(100))
                            .clip(RoundedCornerShape(100))
                            .customRippleEffect(onClick = {
                                onEventSent(CourseReaderContract.Event.OnBackClicked(state))
                            }),
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(color = blue700)
                    )

                    // The course title is shown with the completed dialog, otherwise the unit or section title.
                    val title: String = if (showCompletedDialog) {
                        // With no course detail loaded, the title is empty rather than falling
                        // back to the unit title.
                        state.courseDetail?.title ?: ""
                    } else {
                        // The section title is used when no unit is selected.
                        state.selectedUnit?.title ?: state.sectionTitle
                    }
                    // Weights split only the width left after unweighted children (timer card,
                    // offline icon, back button) are measured. For example, in landscape with no
                    // timer, bottom bar content shown and more enabled, the weights are 0.5 + 0.3
                    // + 0.1 = 0.9, so the title gets 0.5 / 0.9, about 56% of that width.
                    Text(
                        text = title,
                        modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically)
                            .weight(if (isTimedAssessment) 0.3f else 0.5f),
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Start,
                            color = gray700
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if (isTimedAssessment) {
                        TimerCard(
                            modifier = Modifier,
                            totalTime = totalTime,
                            timeLeft = timeLeft,
                            progress = progress,
                            isTimerStarted = timedAssessmentState == TimedAssessmentState.NOT_STARTED
                        )
                    }

                    // Only the landscape bar embeds the bottom bar controls, and they are dropped
                    // while a full-screen dialog is visible, so the title and timer take the freed
                    // width.
                    if (!isFullScreenDialogVisible(state)) {
                        VleBottomBarContent(Modifier.weight(0.3f), { event -> onEventSent(event) }, state)
                    }

                    // The offline icon needs both the feature flag and a connected network, so it
                    // disappears when the device goes offline.
                    if (isDownloadFeatureEnabled && state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                        TopBarOfflineIcon(
                            modifier = Modifier.size(24.dp),
                            courseOfflineState = state.courseOfflineState,
                            onClick = { onEventSent(CourseReaderContract.Event.OnOfflineIconClicked) }
                        )
                    }

                    if (isMoreEnabled) {
                        Image(
                            painterResource(AcademyIcon.topBarMore),
                            stringResource(R.string.hamburger_menu_show_more),
                            modifier = Modifier
                                .weight(0.1f)
                                // The more button has no action attached.
                                .clickable(onClick = {}),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(color = blue700)
                        )
                    }
                }
            }
        } else {
            Surface(
                modifier = modifier,
                color = Color.White,
                elevation = 3.dp
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 8.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(AcademyIcon.close),
                        stringResource(R.string.general_back),
                        modifier = Modifier
                            .size(32.dp)
                            .background(gray500, RoundedCornerShape(100))
                            .clip(RoundedCornerShape(100))
                            .customRippleEffect(onClick = {
                                onEventSent(CourseReaderContract.Event.OnBackClicked(state))
                            }),
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(color = blue700)
                    )

                    // The title uses the same rule as the landscape bar.
                    val title: String = if (showCompletedDialog) {
                        state.courseDetail?.title ?: ""
                    } else {
                        state.selectedUnit?.title ?: state.sectionTitle
                    }
                    // The portrait weights are larger than the landscape ones because no bottom
                    // bar content competes here. With more enabled and no timer, the title gets
                    // 0.7 / 0.8 of the leftover width.
                    Text(
                        text = title,
                        modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically)
                            .weight(if (isTimedAssessment) 0.5f else 0.7f),
                        style = AcademyTextStyles.textStyleBodyRegular(
                            textAlign = TextAlign.Start,
                            color = gray700
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    if (isTimedAssessment) {
                        TimerCard(
                            modifier = Modifier,
                            totalTime = totalTime,
                            timeLeft = timeLeft,
                            progress = progress,
                            isTimerStarted = timedAssessmentState == TimedAssessmentState.NOT_STARTED
                        )
                    }

                    if (isDownloadFeatureEnabled && state.networkConnectionStatus == NetworkConnectionStatus.CONNECTED) {
                        TopBarOfflineIcon(
                            modifier = Modifier.size(24.dp),
                            courseOfflineState = state.courseOfflineState,
                            onClick = { onEventSent(CourseReaderContract.Event.OnOfflineIconClicked) }
                        )
                    }

                    if (isMoreEnabled) {
                        Image(
                            painterResource(AcademyIcon.topBarMore),
                            stringResource(R.string.hamburger_menu_show_more),
                            modifier = Modifier
                                .weight(0.1f)
                                // The more button has no action attached.
                                .clickable(onClick = {}),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(color = blue700)
                        )
                    }
                }
            }
        }
    }
}
