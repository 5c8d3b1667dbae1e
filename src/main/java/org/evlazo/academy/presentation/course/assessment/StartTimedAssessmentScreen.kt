package org.evlazo.academy.presentation.course.assessment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Locale

import org.evlazo.academy.R

// Content of the start button: upper-cased label in white, using the button typography
internal val StartTimedAssessmentButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.vle_timed_assessment_start).uppercase(Locale.ROOT),
        modifier = Modifier.padding(horizontal = 92.dp, vertical = 16.dp),
        color = Color.White,
        style = MaterialTheme.typography.button
        )
}

internal val StartTimedAssessmentScreenPreview: @Composable () -> Unit = {
    StartTimedAssessmentScreen(
        onButtonClick = {}
        )
}
