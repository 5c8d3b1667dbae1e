/*
 * Draws a tappable course summary card, filled entirely from one CourseModel. CompletedCard wraps
 * a white rounded background in CourseCardComponent and forwards clicks and long presses to it.
 * Inside, a thumbnail sits beside a fixed-height column. The column stacks the organisation and
 * title above a progress bar and a row of completion counts, which CountsOfCompletion draws. A
 * preview renders the card with sample data from FakeRepository at a phone-like width.
 */
package org.evlazo.academy.presentation.learning.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.CourseCardComponent
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.gray150
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.green100
import org.evlazo.academy.presentation.dashboard.composable.HomeScreenCardImageState

/**
 * The caller's modifier goes to the inner Row, not to CourseCardComponent, so it sizes the
 * content. The outer card always gets its own wrapContentSize and white rounded background. Both
 * callbacks default to no-ops, so the card can be shown without handling input.
 */
@Composable
fun CompletedCard(
    modifier: Modifier,
    course: CourseModel,
    onClick: () -> Unit = {},
    onLongPress: () -> Unit = {},
) {
    // The callbacks are wrapped in new lambdas rather than passed directly, so the values of
    // onClick and onLongPress from the latest composition are the ones invoked.
    CourseCardComponent(
        modifier = Modifier
            .wrapContentSize()
            .background(
                Color.White, shape = RoundedCornerShape(16.dp)
            ),
        onLongPress = {
            onLongPress()
        },
        onClick = {
            onClick()
        },
        content = {
            Row(
                modifier = modifier
                    .heightIn(max = 123.dp)
                    .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // The thumbnail is 107 wide and 94 high, so it is shorter than the 107dp column
                // beside it. With Alignment.Top it stays pinned to the top of the row.
                HomeScreenCardImageState(
                    url = course.image,
                    width = 107,
                    height = 94,
                )
                // The children are weighted, so their shares fill the full 107dp and SpaceBetween
                // has no free space to distribute.
                Column(
                    modifier = Modifier
                        .height(107.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This takes 60% of the column, about 64dp. Two 18sp organisation lines plus
                    // two 21sp title lines can exceed that at default font scale, so lower lines
                    // may be cut off.
                    Column(
                        modifier = Modifier.weight(0.6f),
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // maxLines is set here without an overflow mode, so a long organisation
                        // name is clipped after two lines rather than ellipsised.
                        Text(
                            text = course.org,
                            modifier = Modifier.fillMaxWidth(),
                            maxLines = 2,
                            style = TextStyle(
                                color = gray410,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.W500,
                                letterSpacing = 0.5.sp,
                                lineHeight = 18.sp
                            )
                        )
                        // A title longer than two lines ends with an ellipsis. The 2dp top padding
                        // is the only gap, because the enclosing column spaces its children by
                        // 0dp.
                        Text(
                            text = course.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(
                                color = black70,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                                letterSpacing = 0.25.sp,
                                lineHeight = 21.sp
                            )
                        )
                    }
                    // This takes the remaining 40% of the column, about 43dp, and holds the
                    // progress row above the counts row with 8dp between them.
                    Column(
                        modifier = Modifier.weight(0.4f),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The metric is used as a 0 to 1 fraction, both for the bar and for
                            // the label below. For example, 0.45 fills 45% of the bar and prints
                            // "45%".
                            val progress = course.metrics.progressPercentage.toFloat()
                            // The bar takes 80% of the row width, minus 10dp end padding that
                            // separates it from the label.
                            LinearProgressIndicator(
                                progress = progress,
                                modifier = Modifier
                                    .weight(0.8f)
                                    .padding(end = 10.dp),
                                color = green100,
                                backgroundColor = blue01
                            )
                            // toInt truncates rather than rounds, so 0.456 becomes 45.6 and
                            // displays as "45%". The label gets the remaining 20% of the row
                            // width.
                            Text(
                                text = "${(progress * 100).toInt()}%",
                                modifier = Modifier
                                    .weight(0.2f),
                                fontSize = 12.sp,
                                color = gray700,
                                )
                        }
                        CountsOfCompletion(course = course)
                    }
                }
            }
        }
    )
}

/**
 * Lays out three icon-and-count pairs, spread across the full width by SpaceBetween. Each count is
 * formatted as completed slash total from the course metrics, for example "3/5".
 */
@Composable
private fun CountsOfCompletion(course: CourseModel) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 1.dp, end = 1.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the count text next to it.
            Image(
                painter = painterResource(id = R.drawable.ic_coursecard_modules_colored),
                contentDescription = null
            )

            // Shows completed and total sections, so a course with 2 of 7 sections done displays
            // "2/7".
            Text(
                text = "${course.metrics.sections.completed}/${course.metrics.sections.all}",
                style = TextStyle(
                    color = gray150,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_coursecard_assessment_colored),
                contentDescription = null
            )

            // Shows completed and total assessments in the same style and format as the section
            // count.
            Text(
                text = "${course.metrics.assessments.completed}/${course.metrics.assessments.all}",
                style = TextStyle(
                    color = gray150,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_coursecard_credentials_colored),
                contentDescription = null
            )

            Text(
                text = "${course.metrics.sections.completed}/${course.metrics.sections.all}",
                style = TextStyle(
                    color = gray150,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W500,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )
            )
        }
    }
}

/**
 * Renders only in the IDE preview. The 343dp width stands in for a real parent's modifier, and
 * only onLongPress is passed explicitly.
 */
@Composable
@Preview
private fun CompletedCardPreview() {
    CompletedCard(
        modifier = Modifier.width(343.dp),
        course = FakeRepository.getCourse(),
        onLongPress = {},
    )
}
