/*
 * Shows a learner's course progress as a white, padded lazy list built only from a
 * ProgressContract.State, and reports the learner's actions outward. The list appears only when
 * the state carries a completion summary. Its rows depend on flags in the state: an update banner,
 * a weekly-goal toggle while the course is unfinished, and a course index when sections exist.
 * Banner dismissal and section expansion go through onEvent. The goal toggle and unit selection
 * use their own callbacks, so the caller owns the modal and the navigation.
 */
package org.evlazo.academy.presentation.progress.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.progress.ProgressContract
import org.evlazo.academy.presentation.progress.composable.ProgressTitleSection
import org.evlazo.academy.presentation.progress.composable.overview.CourseIndex
import org.evlazo.academy.presentation.progress.composable.overview.CourseUpdateBanner
import org.evlazo.academy.presentation.progress.composable.overview.ProgressOverviewCard
import org.evlazo.academy.presentation.progress.composable.overview.WeeklyLearningGoalToggle
import org.evlazo.academy.presentation.progress.domain_progress.models.WeeklyLearningGoal

@Composable
fun ProgressOverviewScreen(
    modifier: Modifier = Modifier,
    state: ProgressContract.State,
    onEvent: (ProgressContract.Event) -> Unit,
    openWeeklyGoalModal: () -> Unit,
    sendResult: (enrolledUnitId: SequenceUnitId) -> Unit
) {
    // The summary value is unused and only gates rendering: a null courseProgress or summary draws
    // no list at all.
    state.courseProgress?.completionSummary?.let {
        LazyColumn(
            modifier = modifier.background(Color.White),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                ProgressTitleSection(text = state.courseTitle)
            }

            // The null check lets courseUpdate be passed as the banner message, and the flag
            // records whether the learner has dismissed it.
            if (state.showCourseUpdate && state.courseUpdate != null) {
                item {
                    CourseUpdateBanner(
                        message = state.courseUpdate,
                        onClose = {
                            onEvent(ProgressContract.Event.ShouldShowCourseUpdate(false))
                        }
                    )
                }
            }

            item {
                ProgressOverviewCard(
                    progressPercentage = state.progressPercentage,
                    isGradingComplete = state.isGradingCompleted
                )
            }

            // 1f means complete, so at 0.75 the toggle shows and at 1.0 it is hidden.
            if (state.progressPercentage < 1f) {
                item {
                    // Any goal other than DEACTIVATED counts as enabled, and toggling never
                    // changes the goal here; it only opens the modal.
                    WeeklyLearningGoalToggle(
                        isGoalEnabled = state.weeklyGoal != WeeklyLearningGoal.DEACTIVATED,
                        onToggleChange = { openWeeklyGoalModal() }
                    )
                }
            }

            if (state.sections.isNotEmpty()) {
                // Heading, spacer and index share one item, so the 16dp list spacing is not
                // inserted between them.
                item {
                    ProgressTitleSection(text = stringResource(R.string.progress_course_index))
                    Spacer(Modifier.height(8.dp))
                    CourseIndex(
                        sections = state.sections,
                        sectionExpandStateList = state.sectionExpandStateList,
                        isCourseCompleted = state.isCourseCompleted,
                        userProfilePicUrl = state.userProfilePicUrl,
                        selectedUnitId = state.unitId,
                        onExpandClick = { sectionPos ->
                            onEvent(ProgressContract.Event.OnSectionExpandClick(selectedPosition = sectionPos))
                        },
                        onUnitSelect = { enrolledUnitId -> sendResult(enrolledUnitId) }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ProgressOverviewScreenPrev() {
    // This preview uses a default State, so it shows content only if that default carries a
    // completion summary.
    ProgressOverviewScreen(
        modifier = Modifier,
        state = ProgressContract.State(),
        onEvent = {},
        openWeeklyGoalModal = {},
        sendResult = {}
    )
}
