/*
 * Renders a card that lists one graded section's subsections with their earned and possible
 * points, and lets each subsection expand to show its per-problem scores. ProgressGradeDataTable
 * draws a header row and then one ExpandableSectionRow per subsection, and that row draws
 * CustomProblemScores only while expanded. Expansion state is not held here. The table reads it
 * from a map keyed by each subsection's blockKey and reports taps through a callback with that
 * key, so the caller has to flip the entry and cause recomposition for the change to show. The
 * preview builds its sections from fake response data through the mapper.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.progress.data_progress.repo.getFakeCourseProgressResponse
import org.evlazo.academy.presentation.progress.domain_progress.mapper.ProgressCourseMapper
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressPointsModel
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressSubsectionModel
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The map is only read here, and a subsection is expanded exactly when its blockKey maps to true.
 */
@Composable
fun ProgressGradeDataTable(
    modifier: Modifier = Modifier,
    sectionName: String,
    sections: List<ProgressSubsectionModel>,
    gradeExpandMapState: HashMap<String, Boolean>,
    onGradeSectionExpandClick: (String) -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header and subsection rows both use 16dp horizontal padding and the same 1f and
            // 0.15f weights, so the score label lines up above each row's points column. The name
            // gets about 87% (1 / 1.15) of the width left after padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = blue20,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(16.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                // Long section names wrap to two lines and then end with an ellipsis rather than
                // pushing the score label aside.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = sectionName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AcademyTextStyles.textStyleSubTitleSmall(
                        color = black70,
                        textAlign = TextAlign.Start,
                        lineBreak = LineBreak.Simple
                    )
                )
                Text(
                    modifier = Modifier.weight(0.15f),
                    text = stringResource(id = R.string.score),
                    style = AcademyTextStyles.textStyleLabelLarge(
                        color = gray700,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // Subsections missing from the map are shown collapsed
            sections.forEach { subsection ->
                val isSectionExpandState = gradeExpandMapState[subsection.blockKey] ?: false
                ExpandableSectionRow(
                    section = subsection,
                    isExpanded = isSectionExpandState,
                    onGradeSectionExpandClick = onGradeSectionExpandClick
                )
            }
        }
    }
}

/**
 * Draws one subsection row whose whole area toggles expansion. isExpanded comes from the parent's
 * map lookup, and a click hands back section.blockKey, never a changed boolean.
 */
@Composable
fun ExpandableSectionRow(
    section: ProgressSubsectionModel,
    isExpanded: Boolean,
    onGradeSectionExpandClick: (String) -> Unit
) {
    // clickable sits on the outer column, so tapping the expanded problem scores also collapses
    // the row. animateContentSize animates the height change when those scores appear or vanish.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onGradeSectionExpandClick.invoke(section.blockKey) }
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // The icon switches between the collapse and expand drawables with isExpanded,
                // while its content description stays the same in both states.
                Icon(
                    painterResource(if (isExpanded) AcademyIcon.collapse else AcademyIcon.expand),
                    contentDescription = "Expand section",
                    modifier = Modifier.size(24.dp),
                    tint = black70,
                )

                Text(
                    text = section.displayName,
                    style = AcademyTextStyles.textStyleBodyRegular(
                        textAlign = TextAlign.Start,
                        color = black70,
                        lineBreak = LineBreak.Simple
                    ),
                )
            }

            // Shows the subsection total as earned over possible, e.g. pointsEarned 7 and
            // pointsPossible 10 give "7/10". Values are printed as stored, with no rounding or
            // formatting applied here.
            Text(
                modifier = Modifier.weight(0.15f),
                text = "${section.points.pointsEarned}/${section.points.pointsPossible}",
                style = AcademyTextStyles.textStyleLabelLarge(
                    textAlign = TextAlign.Center,
                    color = gray700
                )
            )
        }

        // The problem scores are composed only while expanded, so collapsed rows build no grid at
        // all.
        if (isExpanded) {
            CustomProblemScores(section.score)
        }
    }
}

/**
 * Lists each problem's points below the subsection name, indented 48dp at the start so the list
 * begins past the 16dp row padding, 24dp icon and 8dp gap of the row above.
 */
@Composable
fun CustomProblemScores(scores: List<ProgressPointsModel>) {
    // GridCells.Adaptive below fits as many columns of at least 40dp as the width allows and
    // shares the spare space among them. For example, 288dp of width with 8dp spacing gives (288 +
    // 8) / (40 + 8) = 6 columns.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 48.dp, end = 32.dp, bottom = 8.dp, top = 0.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.progress_problem_score),
            style = AcademyTextStyles.textStyleBodyRegular(
                textAlign = TextAlign.Start,
                color = gray430,
                lineBreak = LineBreak.Simple
            )
        )

        // Bounded height so the grid can sit inside the surrounding layout
        LazyVerticalGrid(
            modifier = Modifier
                .heightIn(min = 40.dp, max = 800.dp),
            columns = GridCells.Adaptive(minSize = 40.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
        ) {
            // One cell per entry in scores, in list order, each showing earned over possible like
            // the subsection total. An empty list leaves only the label above and a grid at its
            // 40dp minimum height.
            items(scores) { problemScore ->
                Text(
                    text = "${problemScore.pointsEarned}/${problemScore.pointsPossible}",
                    style = AcademyTextStyles.textStyleLabelLarge(
                        color = gray700,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun ProgressGradeDataTablePreview() {
    // Maps the fake course response into section scores and draws one table per section, each with
    // that section's name and subsections.
    val sections = ProgressCourseMapper.map(getFakeCourseProgressResponse()).sectionScores
    // All previewed tables share this one map, and the click callback does nothing, so taps change
    // nothing in the preview.
    val gradeExpandMapState: HashMap<String, Boolean> = hashMapOf("" to true)
    sections.forEach {
        ProgressGradeDataTable(
            sectionName = it.displayName,
            sections = it.subsections,
            gradeExpandMapState = gradeExpandMapState,
            onGradeSectionExpandClick = {}
        )
    }
}
