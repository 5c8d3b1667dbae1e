/*
 * Draws a card that compares a learner's grade with the required grade and shows a status banner
 * below it. FullProgressCard works out one ProgressStatus from course progress and the two grades.
 * It passes that status to both the progress bar and BottomRoundedBox, so the two always show the
 * same state. BottomRoundedBox chooses the icon, text and text colour for that status, and
 * BottomRoundedBoxContent paints them over the status gradient. requiredGrade is treated as a
 * fraction, since it is multiplied by 100 to display a percentage.
 */
package org.evlazo.academy.presentation.progress.composable.grades

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.round
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray700

/**
 * Computes the status once inside the Surface and hands it to both the bar and the banner.
 */
@Composable
@Suppress("MagicNumber")
fun FullProgressCard(
    profilePicUrl: String = "",
    userCourseProgress: Float = 0.2f,
    userGrade: Float = 0.2f,
    requiredGrade: Float = 0.5f
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = blue350, spotColor = blue350
            ),
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
    ) {
        val progressStatus = getProgressStatus(userCourseProgress, userGrade, requiredGrade)

        Column {
            // When userGrade is exactly 0, the start padding doubles to 32.dp; when it is exactly
            // 1, the end padding does, adding room at the end of the bar where the grade sits.
            ProgressGradeProgressBar(
                userGrade = userGrade,
                requiredGrade = requiredGrade,
                profilePicUrl = profilePicUrl,
                modifier = Modifier.padding(
                    start = if (userGrade == 0f) 32.dp else 16.dp,
                    top = 48.dp,
                    end = if (userGrade == 1f) 32.dp else 16.dp,
                    bottom = 32.dp
                ),
                status = progressStatus
            )

            BottomRoundedBox(progressStatus, requiredGrade)
        }
    }
}

/**
 * The branches are checked in order, so a zero grade is NOT_STARTED even if progress is 1. With
 * progress 0.2, grade 0.2 and required 0.5, the result is LATE. With progress 0.5, grade 0.6 and
 * required 0.5, it is IN_PROGRESS. Float comparisons are exact, so only progress of exactly 1f can
 * reach COMPLETED.
 */
fun getProgressStatus(
    userCourseProgress: Float,
    userGrade: Float,
    requiredGrade: Float
): ProgressStatus = when {
    userGrade == 0f -> ProgressStatus.NOT_STARTED
    userCourseProgress == 1f && userGrade >= requiredGrade -> ProgressStatus.COMPLETED
    userGrade < requiredGrade -> ProgressStatus.LATE
    else -> ProgressStatus.IN_PROGRESS
}

@Composable
fun BottomRoundedBox(status: ProgressStatus, requiredGrade: Float) {
    when (status) {
        ProgressStatus.IN_PROGRESS -> BottomRoundedBoxContent(
            colors = status.gradient,
            icon = status.icon,
            textColor = Color.White,
            text = stringResource(R.string.progress_grade_keep_it)
        )

        // Shows the required grade as a whole percentage: 0.5 becomes "50%", and 0.333 becomes
        // 33.3, which rounds to "33%". Gray text is used instead of white.
        ProgressStatus.LATE -> BottomRoundedBoxContent(
            colors = status.gradient,
            icon = status.icon,
            textColor = gray700,
            text = stringResource(
                R.string.progress_grade_weighted,
                "${round(100 * requiredGrade).toInt()}%"
            )
        )

        // Draws nothing, so the card ends directly below the progress bar.
        ProgressStatus.NOT_STARTED -> {
            // Do nothing
        }

        ProgressStatus.COMPLETED -> BottomRoundedBoxContent(
            colors = status.gradient,
            icon = status.icon,
            textColor = Color.White,
            text = stringResource(R.string.progress_grade_congrats)
        )
    }
}

@Composable
private fun BottomRoundedBoxContent(
    colors: List<Color>,
    @DrawableRes icon: Int,
    textColor: Color,
    text: String
) {
    // Only the bottom corners are rounded, so the banner sits flush against the card's lower edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(colors),
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 12.dp,
                    bottomStart = 12.dp
                )
            )
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // contentDescription is null because the text next to the icon carries the meaning.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = text,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                color = textColor
            )
        }
    }
}

/**
 * With these values getProgressStatus returns LATE, so the preview shows the 50% banner.
 */
@Preview
@Composable
private fun FullProgressCardPrev() {
    WHOAcademyTheme {
        FullProgressCard(
            profilePicUrl = "",
            userCourseProgress = 0.2f,
            userGrade = 0.2f,
            requiredGrade = 0.5f
        )
    }
}

@Preview
@Composable
fun BottomRoundedBoxProgressPrev() {
    Column(verticalArrangement = Arrangement.Bottom) {
        // requiredGrade is read only by the LATE branch, so 0f has no effect here.
        BottomRoundedBox(ProgressStatus.IN_PROGRESS, requiredGrade = 0f)
    }
}

@Preview
@Composable
fun BottomRoundedBoxLatePrev() {
    Column(verticalArrangement = Arrangement.Bottom) {
        BottomRoundedBox(ProgressStatus.LATE, requiredGrade = 0.5f)
    }
}
