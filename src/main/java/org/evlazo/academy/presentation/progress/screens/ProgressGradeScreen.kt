/*
 * Renders the grades tab of a course progress view as one lazy column built from a
 * ProgressContract.State, and reports user actions back through onEvent. Items run from top to
 * bottom: the overall progress card, a rank or leaderboard message, the grading summary table with
 * footnotes, then a collapsible list of per-section grade tables. Whether the detailed list is
 * open is held locally, while each section's own expansion lives in
 * state.gradeSectionExpandStateList and changes only through OnGradeSectionExpandClick events. On
 * entering composition the screen first asks for those per-section flags to be reset.
 */
package org.evlazo.academy.presentation.progress.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation.progress.ProgressContract
import org.evlazo.academy.presentation.progress.composable.ProgressTitleSection
import org.evlazo.academy.presentation.progress.composable.grades.FootnoteList
import org.evlazo.academy.presentation.progress.composable.grades.FullProgressCard
import org.evlazo.academy.presentation.progress.composable.grades.LeaderboardMessageCard
import org.evlazo.academy.presentation.progress.composable.grades.ProgressGradeDataTable
import org.evlazo.academy.presentation.progress.composable.grades.ProgressGradeSummaryTable
import org.evlazo.academy.presentation.progress.composable.grades.TopLearnersCard

@Composable
fun ProgressGradeScreen(
    modifier: Modifier = Modifier,
    isDeviceInLandscape: Boolean,
    state: ProgressContract.State,
    onEvent: (ProgressContract.Event) -> Unit
) {
    // The return comes before LaunchedEffect, so the reset event is not sent either while progress
    // is missing.
    val courseProgress = state.courseProgress ?: return // Early return in case there is no progress

    // Converted once so the same Float grade feeds both FullProgressCard and the summary table.
    val courseGrade = courseProgress.courseGrade.percent.toFloat()
    val userRank = state.userRank
    // Kept in remember rather than in State, so it survives recomposition but opens expanded again
    // each time the screen re-enters composition.
    var isExpand by remember { mutableStateOf(true) }

    val nonEmptyCourseSectionScores = state.nonEmptyCourseSectionScores

    // Keyed on Unit, so it runs once per entry into composition and not on later state changes;
    // per-section expansion therefore starts fresh each time the tab is shown.
    LaunchedEffect(Unit) {
        onEvent(ProgressContract.Event.OnGradeSectionResetExpandState)
    }

    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(
            16.dp,
            Alignment.Top
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            state.userProfilePicUrl?.let {
                FullProgressCard(
                    profilePicUrl = it,
                    userCourseProgress = state.progressPercentage,
                    userGrade = courseGrade,
                    requiredGrade = courseProgress.passGradeThreshold
                )
            }
        }

        // Both conditions must hold: a known rank with progressPercentage of 0f still shows the
        // leaderboard message instead of the rank card.
        if (userRank != null && state.progressPercentage > 0f) {
            item {
                TopLearnersCard(
                    worldwideRank = userRank.worldwideRanking,
                    continentRank = userRank.continentWiseRanking,
                    countryRank = userRank.countryWiseRanking,
                    continent = userRank.continent,
                    country = userRank.country
                )
            }
        } else {
            item { LeaderboardMessageCard() }
        }

        item {
            ProgressTitleSection(
                Modifier,
                stringResource(R.string.grading_summary),
                stringResource(R.string.grading_summary_tooltip)
            )
        }
        item {
            ProgressGradeSummaryTable(
                isDeviceInLandscape,
                gradingPolicy = courseProgress.gradingPolicy,
                courseGrade = courseGrade
            )
        }
        item {
            FootnoteList(gradingPolicy = courseProgress.gradingPolicy)
        }

        item {
            ProgressTitleSection(
                modifier = Modifier,
                text = stringResource(R.string.progress_grade_detailed_grades),
                isExpanded = isExpand
            ) {
                // Flips the local flag only; no event reaches onEvent for this toggle.
                isExpand = !isExpand
            }
        }

        // When collapsed, the section tables are left out of the list entirely rather than hidden.
        if (isExpand) {
            // Each table reads its subsection expansion from the shared map and sends the clicked
            // blockKey upward, so it redraws only after the state changes; animateContentSize
            // smooths that height change, and clip = true trims content to the 16dp rounded shape.
            items(nonEmptyCourseSectionScores) { gradeScore ->
                ProgressGradeDataTable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            Modifier.shadow(
                                elevation = 8.dp,
                                shape = RoundedCornerShape(16.dp),
                                clip = true,
                                ambientColor = blue350,
                                spotColor = blue350
                            ).animateContentSize()
                        ),
                    sectionName = gradeScore.displayName,
                    sections = gradeScore.subsections,
                    gradeExpandMapState = state.gradeSectionExpandStateList
                ) { blockKey ->
                    onEvent(ProgressContract.Event.OnGradeSectionExpandClick(blockKey))
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun ProgressGradeScreenPrev() {
    WHOAcademyTheme {
        // courseProgress is null here, so the early return means this preview draws nothing inside
        // the theme.
        ProgressGradeScreen(
            isDeviceInLandscape = false,
            onEvent = {},
            state = ProgressContract.State(
                courseProgress = null,
                gradeSectionExpandStateList = hashMapOf(),
                userRank = null,
                userProfilePicUrl = "",
                progressPercentage = 0f
            )
        )
    }
}
