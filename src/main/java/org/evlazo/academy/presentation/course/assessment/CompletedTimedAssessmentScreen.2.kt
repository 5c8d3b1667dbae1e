package org.evlazo.academy.presentation.course.assessment

import androidx.compose.runtime.Composable

/**
 * Preview with isTimeExpired false; goBack is a no-op here.
 */
internal val CompletedTimedAssessmentScreenPreview: @Composable () -> Unit = {
    CompletedTimedAssessmentScreen(
        goBack = {},
        isTimeExpired = false,
        )
}
