/*
 * Draws the top of the reader: a back arrow, a countdown, a finish action and, below a spacer, a
 * full-width progress bar. The countdown and finish action appear only when totalTime is positive
 * and timedAssessmentState is not SUBMITTED; otherwise a blank gray text takes the countdown slot
 * and no finish action is drawn. The countdown color comes from getTimedColor, which compares the
 * remaining time with fixed shares of totalTime. Going back and submitting are passed in as
 * callbacks, so navigation and submission stay with the caller.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.composable.getArrowLocalRotation
import org.evlazo.academy.presentation._common.ui.gray400
import org.evlazo.academy.presentation._common.ui.green
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.red
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.extensions.formatTime

@Composable
fun HeaderVleReaderComposable(
    progress: Float,
    time: Long,
    totalTime: Long,
    timedAssessmentState:TimedAssessmentState,
    popBackStack: () -> Unit,
    onSubmitAction: () -> Unit){
    Spacer(modifier = Modifier.padding(8.dp))
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .clickable { popBackStack() }
                .rotate(getArrowLocalRotation())

        )

        // This is the same condition as the finish action below, so a totalTime of zero or less
        // hides both the timer and the finish action.
        if(totalTime > 0 && timedAssessmentState != TimedAssessmentState.SUBMITTED ) {
            Text(
                text = time.formatTime(),
                modifier = Modifier.padding(start = 8.dp),
                color = getTimedColor( totalTime,  time),
                style = robotoTypography.h6,
            )
        }else{
            Text(
                text = "", modifier = Modifier.padding(start = 8.dp), color = gray400, style = robotoTypography.h6
            )
        }

        if(totalTime > 0 && timedAssessmentState != TimedAssessmentState.SUBMITTED ) {
            //---------FINISH BUTTON------------------
            Text(
                text = stringResource(id = R.string.vle_timed_assessment_finish),
                modifier = Modifier.clickable {
                    // The text stays clickable even while it is drawn gray, so the check is
                    // repeated here: when time still equals totalTime, a tap does nothing.
                    if (totalTime != time && totalTime > 0) {
                        onSubmitAction()
                    }
                },
                color = if (totalTime != time && totalTime > 0) {
                    MaterialTheme.colors.primary
                } else {
                    gray400
                },
                style = robotoTypography.h6,
            )

        }
    }
    Spacer(modifier = Modifier.padding(8.dp))

    // progress is passed straight through, and the indicator draws it as a fraction from 0 to 1.
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color(0xFFE9E9E9)
    )
}

/**
 * Picks the countdown color from the share of totalTime left, checking the branches in order. For
 * a totalTime of 600, a time of 600 gives primary, 25 (under 30) gives red, 100 (under 120) gives
 * orange and 200 gives green.
 */
@Composable
private fun getTimedColor(
    totalTime: Long,
    time: Long
) = when {
    time == totalTime -> MaterialTheme.colors.primary
    time < totalTime*.05 -> red
    time < totalTime*.20 -> orange
    else -> green
}
