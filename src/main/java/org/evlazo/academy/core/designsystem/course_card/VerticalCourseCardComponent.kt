package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.LocalFifteenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalFortyPercentScreenWidth
import org.evlazo.academy.core.designsystem.util.LocalTenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalTwentySevenPercentScreenHeight
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray05
import org.evlazo.academy.presentation._common.ui.gray800
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.getCourseStartAndEndDate

/**
 * One radius is shared by the shadow and the Card so their corners line up.
 */
private val RoundedCornerShapeSize = 16.dp

/**
 * A composable representing a vertical course card component.
 *
 * This component displays a course's details, such as its image, title, organization name,
 * progress indicator (if applicable), and related actions. It adapts its size and layout based
 * on optional flags and offers customizable callbacks for user interactions.
 *
 * @param course The [CourseModel] representing the course details to display.
 * @param isShowingDownload A Boolean passed on to the progress indicator of an enrolled course. Defaults to false.
 * @param isEnrolledCourse A Boolean indicating whether the course is enrolled by the user. Defaults to false.
 * @param hideImage A Boolean indicating whether to hide the course image; a hidden image also makes the card shorter. Defaults to false.
 * @param onLongPress A lambda function invoked when the course card is long-pressed. Defaults to an empty function.
 * @param onClick A lambda function invoked when the course card is clicked. Defaults to an empty function.
 */
@Composable
fun VerticalCourseCardComponent(
    course: CourseModel,
    isShowingDownload: Boolean = false,
    isEnrolledCourse: Boolean = false,
    hideImage : Boolean = false,
    onLongPress: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // All sizes come from composition locals, so the card scales with the screen instead of using
    // fixed dp values.
    val cardWidth = LocalFortyPercentScreenWidth.current
    // Without the image the card drops from 27% to 15% of the screen height, since only the title
    // and bottom row remain.
    val cardHeight = if(!hideImage){LocalTwentySevenPercentScreenHeight.current}else{LocalFifteenPercentScreenHeight.current}
    val imageHeight = LocalTenPercentScreenHeight.current

    val shape = RoundedCornerShape(RoundedCornerShapeSize)

    // Size is set before the shadow so the shadow matches the card, and clip = true keeps the
    // background inside the rounded corners.
    val modifier = Modifier.width(cardWidth).height(cardHeight).shadow(
        elevation = 8.dp,
        shape = shape,
        clip = true,
        ambientColor = blue350,
        spotColor = blue350
    ).background(gray05)
    Card(
        modifier = modifier
            .customRippleEffect(
                onClick = onClick,
                onLongClick = { onLongPress() },
            ),
        shape = shape,
        elevation = 20.dp,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                if(!hideImage){
                    CourseCardImageView(
                        imageUrl = course.image,
                        imageHeight = imageHeight,
                       imageWidth = cardWidth,
                        imagePlaceholder = AcademyIcon.placeHolderVerticalCourseCard
                    )
                }

                Text(
                    text = course.title,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AcademyTextStyles.textStyleLabelLarge(color = black70, textAlign = TextAlign.Start),
                )
            }

            // This column shares the Box with the title column but is pinned to the bottom, so the
            // two never push each other; the fixed card height sets the gap between them.
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                if(isEnrolledCourse){
                    // A negative progress percentage is treated as having no progress to show, so
                    // the card shows the start date instead; if startDate is also null, an
                    // enrolled card shows nothing at the bottom.
                    if(course.metrics.progressPercentage >= 0){
                        CourseLinearIndicator(
                            course = course, isShowingDownload = isShowingDownload,
                            isHorizontalCourseCard = false
                        )
                    } else {
                        course.startDate?.let { startDate ->
                            val courseStartDate = startDate.getCourseStartAndEndDate()
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = courseStartDate,
                                style = AcademyTextStyles.textStyleBodySmall(
                                    textAlign = TextAlign.Start, color = gray800
                                ),
                            )
                        }
                    }
                }else{
                    // Cards for courses that are not enrolled show the organization row instead of
                    // progress.
                    CourseCardOrgView(course)
                }
            }
        }
    }
}
