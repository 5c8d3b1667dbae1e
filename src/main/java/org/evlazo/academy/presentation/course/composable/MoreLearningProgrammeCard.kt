/*
 * Renders a fixed-size, clickable course card with three parts: an image banner, then the
 * organisation and title text, then a footer row. The public composable reads the banner and text
 * fields from the CourseModel and passes the whole model to the private footer composable. The
 * footer chooses its pacing icon and colour from the pacing value and always shows a language
 * label. A preview renders the card with a course from FakeRepository.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.green100
import org.evlazo.academy.presentation._common.ui.red10
import org.evlazo.academy.presentation.dashboard.composable.HomeScreenCardImageState

@Composable
fun MoreLearningProgrammeCard(course: CourseModel, onClick: () -> Unit = {}) {
    // The Int overload of RoundedCornerShape takes a percent, so the radius scales with the card.
    // At 181 by 265 dp it is 10% of the smaller side, about 18.1 dp.
    val shape = RoundedCornerShape(10)
    Card(
        modifier = Modifier
            .width(181.dp)
            .height(265.dp)
            .customRippleEffect(onClick = { onClick() }),
        shape = shape,
        elevation = 8.dp
    ) {
        Column {
            // with(course) lets image, org and title below resolve as CourseModel members.
            with(course) {
                // The banner width of 181 matches the card width, and its height of 120 leaves 145
                // dp of the 265 dp card for the text and footer. Only the top corners are rounded.
                HomeScreenCardImageState(
                    url = image,
                    height = 120,
                    width = 181,
                    clipShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )

                Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
                    Column {
                        // The organisation name is cut to a single line, so long names cannot push
                        // the title down.
                        Text(
                            text = org,
                            modifier = Modifier.fillMaxWidth(),
                            maxLines = 1,
                            style = TextStyle(fontSize = 11.sp, color = gray410, fontWeight = FontWeight.W400)
                        )
                        // The title may wrap to two lines before it is truncated.
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(top = 5.dp)
                                .fillMaxWidth(),
                            maxLines = 2,
                            style = TextStyle(fontSize = 14.sp, color = black70, fontWeight = FontWeight.W400)
                        )
                        CourseDefaultCard(course)
                    }
                }

            }
        }
    }
}

@Composable
private fun CourseDefaultCard(model: CourseModel) {
    // fillMaxHeight together with Alignment.Bottom moves the footer to the bottom of the remaining
    // space. This keeps the footer in the same place whether the title takes one line or two.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives the pacing group all width left after the language group is measured.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only INSTRUCTOR gets the instructor-led icon and red text. Every other Pacing value
            // takes the else branch, with the self-paced icon and green text. Both branches read
            // their label from model.pacing.titleId.
            if (model.pacing == Pacing.INSTRUCTOR) {
                Image(
                    painter = painterResource(AcademyIcon.instructorLed),
                    contentDescription = null
                )
                Text(
                    text = stringResource(model.pacing.titleId),
                    modifier = Modifier.padding(start = 5.dp),
                    fontSize = 11.sp, color = red10
                )
            } else {
                Image(
                    painter = painterResource(AcademyIcon.selfPaced),
                    contentDescription = null
                )
                Text(
                    text = stringResource(model.pacing.titleId),
                    modifier = Modifier.padding(start = 5.dp),
                    fontSize = 11.sp, color = green100
                )
            }

        }
        Row(Modifier.wrapContentWidth(), horizontalArrangement = Arrangement.End) {
            Image(
                painter = painterResource(id = R.drawable.ic_language_logo), null,
                modifier = Modifier
                    .height(12.dp)
                    .width(12.dp)
            )
            // The label is a fixed string resource and is not read from the model, so every card
            // shows the same language.
            Text(
                text = stringResource(R.string.course_card_language_en),
                modifier = Modifier.padding(start = 5.dp),
                fontSize = 11.sp, color = gray700
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CourseCardPreview() {
    // Used only by the IDE preview.
    MoreLearningProgrammeCard(FakeRepository.getCourse())
}
