package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray410

// Bottom bar of the VLE reader, with its previous, hamburger and next controls and their progress states.
@Composable
private fun VleBottomBarContent(
    modifier: Modifier = Modifier,
    onEventSent: (event: CourseReaderContract.Event) -> Unit,
    state: CourseReaderContract.State
) {
    val isFirstUnitOfAll = state.isFirstUnitOfAll()
    val previousUnitClicked = state.isPreviousUnitClicked()
    val nextUnitClicked = state.isNextUnitClicked()
    val timedAssessmentStarted =
        state.isTimedAssessment() && state.timedAssessmentState == TimedAssessmentState.STARTED
    // The task list is disabled when no unit is selected or while a started timed assessment is
    // running, so the menu cannot be used to leave it.
    val disableTaskList = !(state.selectedUnit != null && !timedAssessmentStarted)
    // A null colour leaves the icon's own colours, so the grey tint is applied only while the menu
    // is disabled.
    val iconColor = if (disableTaskList) gray410 else null
    Row(
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer matches the 40 dp button, so SpaceBetween still keeps the menu icon centred
        // on the first unit.
        if (isFirstUnitOfAll) {
            // Give some space to align the centre icon
            Spacer(modifier = Modifier.size(40.dp))
        } else {
            // The fixed 40 dp box holds both the 24 dp spinner and the 40 dp icon, so swapping
            // them does not shift the row.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = Color.Transparent, shape = RoundedCornerShape(40.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // While a previous-unit request is pending, the spinner replaces the icon, so the
                // button cannot be tapped again.
                if (previousUnitClicked) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp), color = blue500, strokeWidth = 2.dp
                    )
                } else {
                    // Only a missing selected unit disables this button, so it stays usable during
                    // a started timed assessment, unlike the menu.
                    Image(
                        painter = painterResource(AcademyIcon.vlePrevIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clickable(
                                enabled = state.selectedUnit != null,
                                onClick = {
                                    onEventSent(CourseReaderContract.Event.SelectPreviousBlock)
                                }),
                        contentScale = ContentScale.None
                    )
                }
            }

        }
        Image(
            painter = painterResource(AcademyIcon.vleHamburgerIcon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clickable(
                    enabled = !disableTaskList,
                    onClick = {
                        onEventSent(CourseReaderContract.Event.ShowHamBurgerMenuScreenDialog)
                    }),
            contentScale = ContentScale.None,
            colorFilter = iconColor?.let { ColorFilter.tint(it) }
        )

        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    color = Color.Transparent, shape = RoundedCornerShape(40.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Same pending-request swap as the previous button, keyed on the next-unit click.
            if (nextUnitClicked) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp), color = blue500, strokeWidth = 2.dp
                )
            } else {
                Image(
                    painter = painterResource(AcademyIcon.vleNextIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            enabled = state.selectedUnit != null,
                            onClick = {
                                onEventSent(CourseReaderContract.Event.SelectNextBlock)
                            }),
                    contentScale = ContentScale.None
                )
            }
        }
    }
}
