package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.blue100
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.green100
import org.evlazo.academy.presentation._common.ui.greenDark
import org.evlazo.academy.presentation._common.ui.positive20
import org.evlazo.academy.presentation._common.ui.positive40
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.FileUtil

/**
 * Composable function to display a linear indicator for course progress, optionally including a download icon and file size.
 *
 * @param course The CourseModel instance representing the course for which the progress and file information are displayed.
 * @param isShowingDownload A flag indicating whether the download icon should be displayed. Defaults to false.
 * @param isHideLinearIndicator A flag to decide whether to hide the linear indicator of progress. Defaults to false.
 * @param isHorizontalCourseCard A flag for the horizontal card layout; together with isShowingDownload it shows the file size. Defaults to false.
 */
@Composable
fun CourseLinearIndicator(
    course: CourseModel,
    isShowingDownload: Boolean = false,
    isHideLinearIndicator: Boolean = false,
    isHorizontalCourseCard: Boolean = false,
) {
    // Centering only matters when no child has a weight: the indicator is hidden and only the icon
    // is shown.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = 2.dp,
            alignment = Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isShowingDownload) {
            val context = LocalContext.current
            Image(
                painter = painterResource(AcademyIcon.courseCloudImage),
                contentDescription = "Download icon",
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.None,
            )
            if (isHorizontalCourseCard) {
                // This runs during composition, each time this branch recomposes.
                val fileSize = FileUtil.checkSpecificFileSize(context, course.id)
                Text(
                    text = fileSize,
                    modifier = Modifier.weight(0.25f),
                    maxLines = 1,
                    style = AcademyTextStyles.textStyleBodySmall(
                        textAlign = TextAlign.Start,
                        color = gray700,
                    ),
                )
            }
        }

        if (!isHideLinearIndicator) {
            // The value is treated as a 0..1 fraction, both for the bar width and for the label.
            // For example, 0.375 becomes 37, because toInt truncates.
            val progress = course.metrics.progressPercentage.toFloat()
            val percentageText = (progress * 100).toInt()

            // Weighted children split the width left after the icon, in proportion to their
            // weights. With the bar at 0.5 and the label at 0.2, the bar gets 5/7 of it.
            GradientProgressIndicator(
                modifier = Modifier.weight(
                    if (isShowingDownload) {
                        if (isHorizontalCourseCard) {
                            0.25f
                        } else {
                            0.45f
                        }
                    } else {
                        0.5f
                    },
                ),
                progress = progress,
            )

            Text(
                text = "$percentageText%",
                modifier = Modifier.weight(0.2f),
                maxLines = 1,
                style = AcademyTextStyles.textStyleBodySmall(
                    textAlign = TextAlign.Center,
                    color = gray700,
                ),
            )
        }
    }
}

/**
 * Composable function to display an animated progress bar with a gradient effect.
 *
 * @param modifier Modifier to customize layout and behavior.
 * @param progress A float value between 0 and 1 representing the percentage of completion for the progress indicator.
 *                 A value of 0 indicates no progress, and a value of 1 indicates complete progress.
 */
@Composable
fun GradientProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
) {
    // The first composition starts at the given progress without animating; only later changes
    // animate.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 1000), // Animation duration
        label = "Progress Animation",
    )

    val borderRadius = 12.dp
    val backgroundColor: Color = blue100

    // Colours follow the target progress, not the animated value, so they switch at once while the
    // bar is still moving. Exact float checks apply: 0 fills in the track colour, so nothing
    // shows, and only exactly 1 gets the completion gradient, so 0.999 keeps the in-progress one.
    val progressColor: List<Color> = if (progress == 0.0f) {
        listOf(blue100, blue100)
    } else if (progress == 1.0f) {
        listOf(positive20, positive40)
    } else {
        listOf(greenDark, green100)
    }

    val roundedCornerShape = RoundedCornerShape(borderRadius)

    // Clipping comes before the backgrounds, so the fill is clipped by the track too. A 12dp
    // radius on a 4dp bar makes the ends fully round.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(roundedCornerShape)
            .background(backgroundColor),
    ) {
        // The fraction is taken of the track's width, not the row's.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction = animatedProgress)
                .background(brush = Brush.linearGradient(progressColor)),
        )
    }
}

@Preview(
    name = "Default",
    device = Devices.PIXEL_4,
    showBackground = true,
)
@Composable
fun GradientProgressIndicatorPreview() {
    GradientProgressIndicator(progress = 0.5f)
}
