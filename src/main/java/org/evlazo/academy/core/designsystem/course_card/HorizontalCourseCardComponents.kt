/*
 * Renders one course as a horizontal card: a rounded, shadowed Card whose height and image size
 * come from screen-fraction composition locals, with the course image on the left and a text
 * column on the right. Boolean flags choose what appears under the title: a progress indicator for
 * enrolled courses, a formatted start date for starting-soon courses, an end date for archived
 * ones, or the organization view when none of those three flags is set. When isAwarded is true,
 * the card and image use taller sizes and an AwardCourseView is overlaid at the bottom center.
 * Taps and long presses reach the caller through customRippleEffect.
 */
package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.text.DateFormat

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.LocalFifteenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalSixteenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalThirtyFivePercentScreenWidth
import org.evlazo.academy.core.designsystem.util.LocalTwelvePercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalTwentyPercentScreenHeight
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.gray800
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.extensions.getCourseStartAndEndDate

/**
 * The flags are independent, so several sections can show at once; for example, isEnrolledCourse
 * and isStartingSoon together render both the progress indicator and the start date.
 * isShowingDownload and isHideLinearIndicator matter only for enrolled courses, because they are
 * passed only to CourseLinearIndicator.
 */
@Composable
fun HorizontalCourseCardComponents(
    course: CourseModel,
    isShowingDownload: Boolean = false,
    isHideLinearIndicator: Boolean = false,
    isEnrolledCourse: Boolean = false,
    isStartingSoon: Boolean = false,
    isArchiveCard: Boolean = false,
    isAwarded: Boolean = false,
    onLongPress: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Both heights switch together on isAwarded. An awarded card uses the twenty-percent height
    // local with a sixteen-percent image; any other card uses fifteen percent with a
    // twelve-percent image.
    val cardHeight = if (isAwarded) LocalTwentyPercentScreenHeight.current else LocalFifteenPercentScreenHeight.current
    val imageHeight = if (isAwarded) LocalSixteenPercentScreenHeight.current else LocalTwelvePercentScreenHeight.current
    // value 16 all around padding for card content
    val allAroundContentPaddingFromCard = 16.dp
    // Image width comes from the thirty-five-percent width local whether or not the card is
    // awarded, so only the image height changes between variants.
    val imageWidth = LocalThirtyFivePercentScreenWidth.current
    // The same shape goes to both shadow and Card, so the shadow outline follows the card's
    // rounded 16dp corners.
    val cardShape = RoundedCornerShape(16.dp)
    // The shadow comes before background in the modifier chain, so it is drawn outside the gray05
    // fill. The ripple modifier covers the whole card: onLongPress is wrapped in a lambda and
    // onClick is passed straight through.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .shadow(
                elevation = 8.dp,
                shape = cardShape,
                ambientColor = blue350,
                spotColor = blue350,
            )
            .background(gray05)
            .customRippleEffect(
                onLongClick = { onLongPress.invoke() },
                onClick = onClick,
            ),
        shape = cardShape,
    ) {
        // course is non-null, so this let always runs and only gives the course a local name.
        course.let { courseItem ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The 16dp padding insets the row from every card edge, and spacedBy puts a 16dp
                // gap between the image and the text column.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(allAroundContentPaddingFromCard),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                ) {
                    // course image
                    CourseCardImageView(
                        imageUrl = courseItem.image,
                        imageHeight = imageHeight,
                        imageWidth = imageWidth,
                        imagePlaceholder = AcademyIcon.placeHolderHorizontalCourseCard,
                    )

                    // course all information
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // This box stacks the title at top-start and the status column at
                        // bottom-start of the same area, so the status sits at the bottom however
                        // short the title is; the title is capped at two lines with an ellipsis.
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                            // course title
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.TopStart),
                                text = courseItem.title,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = AcademyTextStyles.textStyleLabelLarge(black70, TextAlign.Start),
                            )

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .align(Alignment.BottomStart),
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // linear indicator Text
                                if (isEnrolledCourse) {
                                    // The check is inclusive, so a course at 0.0 progress still
                                    // shows its indicator; only a negative percentage hides it.
                                    if (courseItem.metrics.progressPercentage >= 0.0) {
                                        CourseLinearIndicator(
                                            course = courseItem,
                                            isShowingDownload = isShowingDownload,
                                            isHideLinearIndicator = isHideLinearIndicator,
                                            isHorizontalCourseCard = true,
                                        )
                                    }
                                }

                                // starting soon text
                                if (isStartingSoon) {
                                    // A null startDate shows nothing. The date uses DateFormat's
                                    // default style for the device's default locale.
                                    courseItem.startDate?.let {
                                        Text(
                                            modifier = Modifier.fillMaxWidth(),
                                            text = DateFormat.getDateInstance().format(it),
                                            style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray800),
                                        )
                                    }
                                }

                                // archive section
                                if (isArchiveCard && (courseItem.endDate != null)) {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = buildAnnotatedString {
                                            // The trailing space separates the localized "ended"
                                            // label from the date span appended after it.
                                            append("${stringResource(R.string.my_learning_ended)} ")
                                            // Only the date portion gets the gray700 medium-weight
                                            // span; the label keeps the base gray800 body style.
                                            withStyle(
                                                style = SpanStyle(
                                                    color = gray700,
                                                    fontWeight = FontWeight.Medium,
                                                ),
                                            ) {
                                                append(courseItem.endDate.getCourseStartAndEndDate())
                                            }
                                        },
                                        style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray800),
                                    )
                                }

                                // course organization image and text
                                if (!isEnrolledCourse && !isStartingSoon && !isArchiveCard) {
                                    // The organization view is the fallback, shown only when the
                                    // card is not enrolled, not starting soon and not archived.
                                    CourseCardOrgView(course = courseItem)
                                }
                            }
                        }
                    }
                }
                // show AwardCourse view only when isAwarded param is true
                if (isAwarded) {
                    // AwardCourseView is aligned to the bottom center of the outer box, so it is
                    // drawn over the row rather than laid out inside it. Its click handler does
                    // nothing.
                    AwardCourseView(
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        onClickAwardCourseView = {
                        },
                    )
                }
            }
        }
    }
}

/**
 * The preview indexes the second fake course, so getFakeCourses must return at least two items. It
 * sets the enrolled and awarded flags so the progress indicator and award overlay both render at
 * the taller awarded size.
 */
@Preview
@Composable
private fun PreviewHorizontalCourseCardComponents() {
    HorizontalCourseCardComponents(
        course = FakeRepository.getFakeCourses()[1],
        isEnrolledCourse = true,
        isAwarded = true,
        onLongPress = {},
        onClick = {},
    )
}
