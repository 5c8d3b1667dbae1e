/*
 * Lays out a grade table in a rounded surface. A bold header row comes first, then one row per
 * grading policy, then a bold total row. Every row goes through SummaryRow, which splits the width
 * into a label column and two narrow columns. Weights and grades come in as fractions and are
 * shown as whole percentages.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressAssignmentPolicyModel
import org.evlazo.academy.util.AcademyTextStyles
import kotlin.math.roundToInt

/**
 * One row per assignment type with its weight and weighted grade, then the learner's course grade. A type
 * with droppable assignments carries its footnote index, explained by FootnoteList below.
 */
@Composable
fun ProgressGradeSummaryTable(
    isDeviceInLandscape: Boolean,
    gradingPolicy: List<ProgressAssignmentPolicyModel>,
    courseGrade: Float
) {
    // Landscape adds 64 dp on each side so the table doesn't stretch across a wide screen.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (isDeviceInLandscape) 64.dp else 0.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Header row: "%" heads the weight column, and the weighted-grade string is formatted
            // with an empty argument.
            SummaryRow(
                modifier = Modifier.background(blue20, RoundedCornerShape(8.dp)),
                label = stringResource(R.string.tab_grades),
                weight = "%",
                grade = stringResource(R.string.progress_grade_weighted, ""),
                fontWeight = FontWeight.W700
            )
            // The index is appended only when the policy has droppable assignments. For example,
            // type "Homework" with index 1 and numDroppable 2 gives "Homework 1", while
            // numDroppable 0 or a null index gives "Homework". Fractions are multiplied by 100 and
            // rounded: weight 0.25 gives "25%" and weightedGrade 0.183 gives "18%".
            gradingPolicy.forEach { policy ->
                SummaryRow(
                    label = policy.type + (policy.index?.takeIf { policy.numDroppable > 0 }?.let { " $it" } ?: ""),
                    weight = "${(policy.weight * 100).roundToInt()}%",
                    grade = "${(policy.weightedGrade * 100).roundToInt()}%"
                )
            }
            // The weight cell is left empty so the course grade sits in the grade column. A
            // courseGrade of 0.876 shows as "88%".
            SummaryRow(
                label = stringResource(R.string.your_grade_dots),
                weight = "",
                grade = "${(courseGrade * 100).roundToInt()}%",
                fontWeight = FontWeight.W700
            )
        }
    }
}

/**
 * The weights 1 : 0.3 : 0.3 give the label 1/1.6 of the row, which is 62.5%, and each number
 * column 18.75%.
 */
@Composable
private fun SummaryRow(
    modifier: Modifier = Modifier,
    label: String,
    weight: String,
    grade: String,
    fontWeight: FontWeight = FontWeight.W400
) {
    // The modifier passed in is applied first, so the header's background spans the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, black70, fontWeight)
        )
        Text(
            modifier = Modifier.weight(0.3f),
            text = weight,
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, gray700, fontWeight)
        )
        Text(
            modifier = Modifier.weight(0.3f),
            text = grade,
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.End, gray700, fontWeight)
        )
    }
}
