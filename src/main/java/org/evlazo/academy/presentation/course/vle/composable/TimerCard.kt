/*
 * Draws a countdown timer card: the formatted time left in a rounded, colored block, with a
 * progress bar laid over its bottom edge. TimerCard picks its background, text and bar colors from
 * three private functions that compare time left with 5% and 20% of totalTime. It also animates
 * the given progress, so each change slides over one second instead of jumping. When isDisabled is
 * set, muted colors replace every threshold color. Two preview composables feed it, one from a
 * supplied CourseReaderContract.State and one from a 60-second coroutine countdown.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.evlazo.academy.domain.model.TimedAssessmentState
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue20
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray400
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.orangeBG
import org.evlazo.academy.presentation._common.ui.paleRed
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.formatTime

@Composable
fun TimerCard(
    modifier: Modifier = Modifier,
    totalTime: Long,
    time: Long,
    progress: Float,  // Progress percentage between 0 and 1
    isDisabled: Boolean
) {
    // Colors are worked out again on each recomposition. For example, with totalTime 60000 and
    // time 2000, time is at most 3000 (5%), so the background is paleRed and the text is red100.
    val timerBackGroundColor =
        getTimerBackGroundColor(totalTime, time, isDisabled)

    // Text colors
    val timedTextColor =
        getTimedTextColor(totalTime, time, isDisabled)


    // Progress indicator color based on time left
    val timedProgressColor =
        getTimedProgressColor(totalTime, time, isDisabled)



    // Animate the progress for smooth transitions
    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 1000, // Animation duration
            easing = FastOutSlowInEasing
        ),
        label = "progress Animation"
    ).value

    // The Box takes its intrinsic max size, so it wraps the text column. The indicator is drawn
    // after the column, so it sits over the column's bottom-centre edge, where the column keeps
    // 2dp of padding.
    Box(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color = timerBackGroundColor)
                .padding(bottom = 2.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = time.formatTime(),
                modifier = Modifier.padding(horizontal = 8.dp),
                maxLines = 1,
                style = AcademyTextStyles.textStyleSubTitleMedium(
                    textAlign = TextAlign.Center,
                    color = timedTextColor
                )
            )
        }

        // The bar gets the background color too, so its track can match the block behind it.
        RoundedLinearProgressIndicator(
            progress = animatedProgress,
            progressColor = timedProgressColor,
            timerBackGroundColor = timerBackGroundColor
        )
    }
}

/**
 * Multiplying totalTime by a fraction gives a Double, so each threshold compares a Long with a
 * Double. For example, with totalTime 60000 and time 10000: 10000 is at most 12000 (20%) and above
 * 3000 (5%), so the text is orange.
 */
private fun getTimedTextColor(totalTime: Long, time: Long, isDisabled: Boolean) =
    when {
        isDisabled -> gray400
        // At zero or below, white text sits on the red100 background chosen by the branch at 121.
        time <= 0L -> Color.White
        time <= totalTime * 0.05 && time > 0 -> red100
        time <= totalTime * 0.2 && time > totalTime * 0.05 -> orange
        time > totalTime * 0.2 -> blue500
        else -> blue500
    }

private fun getTimerBackGroundColor(totalTime: Long, time: Long, isDisabled: Boolean) =
    when {
        isDisabled -> blue20
        time <= 0L -> red100
        time <= totalTime * 0.05 && time > 0 -> paleRed
        time <= totalTime * 0.2 && time > totalTime * 0.05 -> orangeBG
        time > totalTime * 0.2 -> blue150
        else -> blue150
    }

private fun getTimedProgressColor(totalTime: Long, time: Long, isDisabled: Boolean) =
    when {
        isDisabled -> gray400
        // This branch takes time 0 through time >= 0L and shows red100. A negative time fails
        // every branch and reaches else, which gives blue500.
        time <= totalTime * 0.05 && time >= 0L -> red100
        time <= totalTime * 0.2 && time > totalTime * 0.05 -> orange
        time > totalTime * 0.2 -> blue500
        else -> blue500
    }

@Composable
fun TimerCardWithStaticPreview(
    @PreviewParameter(TimerStateProvider::class) timerState: CourseReaderContract.State
) {
    // The card shows as disabled only while the timed assessment is NOT_STARTED.
    TimerCard(
        totalTime = timerState.totalTime,
        time = timerState.timeLeft,
        progress = timerState.progress,
        isDisabled = timerState.timedAssessmentState == TimedAssessmentState.NOT_STARTED
    )
}

@Preview(name = "Timer MultiPreviewCard", showBackground = true)
@Composable
// Composable function to simulate the timer decreasing
fun TimerCardWithDynamicProgressPreview() {

    // The state is remembered, so the countdown survives recomposition inside the preview.
    val timeLeft = remember {
        mutableStateOf(60000L)
    } // Start with 60 seconds
    val progressList = remember {
        // Until the first tick lands, progress starts at 0.05f.
        mutableStateOf(0.05f)
    }

    // Launch effect to decrement time left every second
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this loop once, and it stops when timeLeft reaches 0, which
        // is after 60 ticks.
        while (timeLeft.value > 0) {
            delay(1000) // Wait for 1 second
            timeLeft.value -= 1000 // Decrease time by 1 second
            // Progress is the elapsed share of 60000. After 15 ticks, timeLeft is 45000, so
            // progress is 15000 / 60000 = 0.25.
            progressList.value =
                ((60000L - timeLeft.value).toFloat()) / 60000L // Update progress
        }
    }

    TimerCard(
        totalTime = 60000L,
        time = timeLeft.value,
        progress = progressList.value,
        isDisabled = false
    )


}
