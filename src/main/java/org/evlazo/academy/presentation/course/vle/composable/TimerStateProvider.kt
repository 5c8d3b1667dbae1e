/*
 * Supplies Compose previews with one CourseReaderContract.State sample, the default state except
 * for a totalTime of 60000.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.evlazo.academy.presentation.course.vle.CourseReaderContract

class TimerStateProvider : PreviewParameterProvider<CourseReaderContract.State> {
    override val values = sequenceOf(CourseReaderContract.State(totalTime = 60000))
}
