/*
 * Renders a scrollable screen for a finished award: a title, a gradient card showing the award's
 * icon, its name and the person it was given to, and then either a list of prerequisite course
 * cards or a single message. The award type decides both the icon and the award name. Whether
 * prerequisite milestones are present chooses which lower section is shown. A loading box is
 * emitted after the main column, at the same level in the caller's layout, whenever either loading
 * flag is set.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.course_card.HorizontalCourseCardComponents
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.achievements.CourseMilestoneModel
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.pastelBlue
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.util.AcademyTextStyles

/**
 * congratsTitle is a string resource id, resolved with stringResource. The course-card callback
 * receives a course's id and then its org. Only isLandscape changes the layout: it sets the side
 * padding, the top spacer and the bottom spacer.
 */
@Composable
fun VLECompletion(
    modifier: Modifier = Modifier,
    isLandscape: Boolean,
    type: AchievementAwardType?,
    congratsTitle: Int,
    awardee: String,
    isStatusLoading: Boolean = false,
    isButtonClickedLoading: Boolean = false,
    preRequisiteList: CourseMilestoneModel? = null,
    onCourseCardNavigationEvent: ((String, String) -> Unit?)? = null,
) {
    // With no award type the function returns before emitting anything, so the loading box is not
    // shown either, even if a loading flag is set.
    if (type == null) {
        return
    }

    // Is true only when the model is non-null and holds at least one milestone. A null model and
    // an empty list both fall through to the no-prerequisite message.
    val haspreRequisiteList = !preRequisiteList?.courseMilestones.isNullOrEmpty()
    // In Compose, infinite offsets resolve to the edge of the drawing area. The gradient therefore
    // runs diagonally from white at the top-left corner to pastelBlue at the bottom-right corner
    // of whatever it fills.
    val gradientLinearBrush = Brush.linearGradient(
        colors = listOf(Color.White, pastelBlue),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
    )

    // Remembered so the scroll position is kept across recompositions, for example when a loading
    // flag flips.
    val scrollState = rememberScrollState()
    // The padding comes after verticalScroll, so it applies inside the scrolled content. The sides
    // get 80dp each in landscape and 16dp in portrait.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(start = if (isLandscape) 80.dp else 16.dp, end = if (isLandscape) 80.dp else 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A 1dp padding gives this spacer a 2dp height. With the 24dp spacedBy gap that follows
        // it, portrait mode gets about 26dp of extra room above the title.
        if (!isLandscape) {
            Spacer(modifier = Modifier.padding(1.dp))
        }

        /** Title*/
        Text(
            text = stringResource(congratsTitle),
            modifier = Modifier.fillMaxWidth(),
            style = AcademyTextStyles.textStyleHeadLineH6(black70, FontWeight.W400)
        )

        /** Award of completion */
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 20.dp,
                    ambientColor = blue350,
                    spotColor = blue350
                ),
            shape = RoundedCornerShape(8.dp),
        ) {
            // The background is drawn before the padding, so the gradient also fills the padded
            // edges of the card.
            Column(
                modifier = Modifier
                    .background(gradientLinearBrush)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Line breaks are removed from the display name before it is used. The same string
                // serves as the icon's content description and as the award name text.
                val vleTypeString: String =
                    stringResource(type.displayNameRes).replace("\n", "")
                /** Logo */
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // When the type has no drawable, the row is still placed but stays empty, and
                    // no icon is drawn.
                    type.drawableRes?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = vleTypeString,
                            modifier = Modifier
                                .size(64.dp)
                        )
                    }
                }
                // This spacer is 2dp tall. Each of the 8dp gaps around it still applies, so the
                // icon and the award name end up about 18dp apart.
                Spacer(modifier = Modifier.padding(top = 1.dp))
                /**Award of name*/
                Text(
                    text = vleTypeString,
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleHeadLineH6(blue700, FontWeight.W700)
                )
                /**Award given to*/
                Text(
                    text = stringResource(R.string.awards_presented_to).uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, gray700)
                )
                /**User name*/
                Text(
                    text = awardee,
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleHeadlineH4(TextAlign.Center, gray700)
                )
                /**VLE completion Message*/
                Text(
                    text = stringResource(R.string.awards_vle_completion),
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray700)
                )
            }
        }

        // Shows a heading, then the same completion text used inside the card, then one card for
        // each milestone.
        if (haspreRequisiteList) {
            Text(
                text = stringResource(R.string.vle_success_prereq_title),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleSubTitleLarge(TextAlign.Center, black70)
            )

            Text(
                text = stringResource(R.string.awards_vle_completion),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray700)
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The click lambda captures each course's id and org. If no callback was passed,
                // the safe call makes tapping a card do nothing.
                preRequisiteList?.courseMilestones?.forEach { courseSummary ->
                    HorizontalCourseCardComponents(
                        onClick = {
                            onCourseCardNavigationEvent?.invoke(
                                courseSummary.id,
                                courseSummary.org
                            )
                        },
                        course = courseSummary
                    )
                }
            }
        } else {
            // Shown when the model is null or its milestone list is empty.
            Text(
                text = stringResource(R.string.vle_success_no_prereq_message),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray700)
            )
        }
        // These two spacers, together with the 24dp gaps, pad the bottom. That comes to 24 + 2 +
        // 24 + 8 = 58dp below the last item in landscape, and 74dp in portrait.
        Spacer(modifier = Modifier.padding(1.dp))
        Spacer(modifier = Modifier.height(if (isLandscape) 8.dp else 24.dp))
    }
    // The spinner is nested under isStatusLoading only. When only isButtonClickedLoading is true,
    // the box is emitted with nothing drawn inside it.
    if (isButtonClickedLoading || isStatusLoading) {
        // The clickable is created with enabled set to false, so its onClick lambda is never
        // called.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    enabled = false,
                    onClick = { /* Disable click events from the background of the loading */ }
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (isStatusLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = blue500,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * Portrait preview with an 18-character random name and ten fake courses, so it shows the
 * prerequisite branch.
 */
@Preview(showBackground = true)
@Composable
private fun WhoInfoFullScreenPreview() {
    WHOAcademyTheme {
        VLECompletion(
            isLandscape = false,
            type = AchievementAwardType.AWARD_OF_COMPLETION,
            congratsTitle = R.string.vle_success_title,
            awardee = FakeRepository.getRandomString(18),
            isStatusLoading = false,
            isButtonClickedLoading = false,
            preRequisiteList = CourseMilestoneModel(courseMilestones = FakeRepository.getFakeCourses(10)),
            onCourseCardNavigationEvent = { _, _ -> }
        )
    }
}

/**
 * Landscape preview on a 1280x800dp device spec, which shows the 80dp side padding and the 8dp
 * bottom spacer. Its fake courses also make it take the prerequisite branch.
 */
@Preview(showBackground = true, device = "spec:width=1280dp,height=800dp,dpi=240")
@Composable
private fun WhoInfoLandscapeFullScreenPreviewWithoutCred() {
    WHOAcademyTheme {
        VLECompletion(
            isLandscape = true,
            type = AchievementAwardType.AWARD_OF_COMPLETION,
            congratsTitle = R.string.vle_success_title,
            awardee = FakeRepository.getRandomString(18),
            isStatusLoading = false,
            isButtonClickedLoading = false,
            preRequisiteList = CourseMilestoneModel(courseMilestones = FakeRepository.getFakeCourses(10)),
            onCourseCardNavigationEvent = { _, _ -> }
        )
    }
}
