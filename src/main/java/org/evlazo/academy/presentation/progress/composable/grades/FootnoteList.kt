/*
 * Renders footnotes for grading-policy entries that have both an index and at least one droppable
 * item. FootnoteList filters the list and passes each qualifying entry's index, drop count and
 * type to FootnoteRow. FootnoteRow builds an annotated string: the index as a small superscript,
 * then a localized sentence formatted from the count and type. Each row is followed by 8dp of
 * spacing. FootnoteListPrev supplies two sample entries, and only the first one produces a row.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressAssignmentPolicyModel
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun FootnoteList(gradingPolicy: List<ProgressAssignmentPolicyModel>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        gradingPolicy.forEach {
            // Entries with a null index, or with zero or negative numDroppable, are skipped, so an
            // empty list or a list of only such entries renders an empty column.
            if (it.index != null && it.numDroppable > 0) {
                // it.index is passed as a non-null Int because of the null check just above.
                FootnoteRow(index = it.index, number = it.numDroppable, text = it.type)
                // The spacer follows every row, including the last, so a non-empty list ends with
                // an 8dp gap.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun FootnoteRow(index: Int, number: Int, text: String) {
    // For example, numDroppable 1 and type "Final" give "1 Final", which becomes the single format
    // argument of the string resource.
    val footNote = "$number $text"
    val footnoteText = buildAnnotatedString {
        // Only the index gets the 12sp size and the superscript shift; the text appended
        // afterwards uses the Text style below.
        withStyle(
            style = SpanStyle(
                fontSize = 12.sp,
                baselineShift = BaselineShift.Superscript
            )
        ) {
            append(index.toString())  // Superscript part
        }
        append(" ")  // Regular space
        // stringResource is resolved during composition, so the sentence follows the current
        // locale's resource.
        append(stringResource(R.string.grade_summary_foot_note, footNote)) // Regular text
    }
    Text(
        text = footnoteText,
        modifier = Modifier.fillMaxWidth(),
        style = AcademyTextStyles.textStyleBodyMedium(
            textAlign = TextAlign.Start,
            color = gray700,
            lineBreak = LineBreak(
                strategy = LineBreak.Strategy.Simple,
                strictness = LineBreak.Strictness.Default,
                wordBreak = LineBreak.WordBreak.Default
            )
        )
    )
}

/**
 * The first sample (index 1, one droppable) yields a row, while the second (null index, zero
 * droppable) is filtered out, so both branches of the check are shown.
 */
@Composable
fun FootnoteListPrev() {
    FootnoteList(
        gradingPolicy = listOf(
            ProgressAssignmentPolicyModel(
                index = 1,
                numDroppable = 1,
                weight = 2.0,
                type = "Final",
                shortLabel = "Final Exam",
                numTotal = 1.0,
                averageGrade = 1.0,
                weightedGrade = 1.0
            ),
            ProgressAssignmentPolicyModel(
                index = null,
                numDroppable = 0,
                weight = 2.0,
                type = "Final",
                shortLabel = "Final Exam",
                numTotal = 1.0,
                averageGrade = 1.0,
                weightedGrade = 1.0
            ),
        )
    )
}
