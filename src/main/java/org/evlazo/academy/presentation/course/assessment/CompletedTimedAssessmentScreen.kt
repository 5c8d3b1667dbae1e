/*
 * Draws the screen shown once a timed assessment is completed: a centered column with an icon, a
 * title, a subtitle and one button whose label depends on whether this is the last unit. The
 * button's action is left to the caller, and two previews cover both label states.
 */
package org.evlazo.academy.presentation.course.assessment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoRoundedFlatButton
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

@Composable
fun CompletedTimedAssessmentScreen(
    modifier: Modifier = Modifier,
    isLastUnit: Boolean,
    onAction: () -> Unit,
) {
    // The caller's modifier comes first, so full size and 8dp padding are added on top of it;
    // spacedBy puts 24dp between every child, including the leading spacer.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the 24dp spacing after it, this places the image 48dp below the top padding.
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_time_assessment),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.vle_timed_assessment_completed_title),
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.primary,
        )
        Text(
            text = stringResource(R.string.vle_timed_assessment_completed_subtitle),
            textAlign = TextAlign.Center,
        )
        // True picks the general_back string and false picks general_next; onAction is the same in
        // both cases.
        WhoRoundedFlatButton(
            textId = if (isLastUnit) R.string.general_back else R.string.general_next,
            onClick = onAction
        )
    }
}

@Preview
@Composable
private fun StartTimedAssessmentScreenPreview() {
    WHOAcademyTheme {
        CompletedTimedAssessmentScreen(
            isLastUnit = true,
            onAction = {}
        )
    }
}

/**
 * Unlike the preview above, this has no theme wrapper and shows the label for a unit that is not
 * the last.
 */
internal val CompletedTimedAssessmentScreenPreview: @Composable () -> Unit = {
    CompletedTimedAssessmentScreen(
        onAction = {},
        isLastUnit = false,
        )
}
