/*
 * Renders one credential as a fixed-height, rounded, shadowed card showing the course title next
 * to an award icon, with the award's display name underneath. The public card reads its height
 * from a composition local, sends taps and long presses through customRippleEffect, and hands the
 * title row to the private row composable. The icon's revoked state comes from comparing the
 * credential's status string with the EXPIRED type's queryConstants. Two preview functions build
 * models with blank ids and statuses to show a short title and a long one.
 */
package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Date
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.LocalThirteenPercentScreenHeight
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray05
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation.learning.achievements.list.composable.AwardIcon
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The text and icon come from achievementType, not from credential.course.awardType, so a caller
 * can show a different award than the one stored on the course. onLongPress receives the
 * credential, while onClick receives nothing.
 */
@Composable
fun AwardCourseCardComponents(
    credential: MyCredentialModel,
    achievementType: AchievementAwardType,
    onLongPress: (MyCredentialModel) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The height comes from a composition local rather than a constant, so every card uses
    // whatever value the surrounding composition provides.
    val courseCardHeight = LocalThirteenPercentScreenHeight.current
    // The same shape goes to both the shadow and the Card, so the shadow outline follows the
    // card's rounded corners.
    val shape = RoundedCornerShape(16.dp)

    // The long-press lambda wraps onLongPress so the callback gets this card's credential without
    // the caller capturing it per item.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(courseCardHeight)
            .shadow(
                elevation = 8.dp,
                shape = shape,
                ambientColor = blue350,
                spotColor = blue350
            )
            .background(gray05)
            .customRippleEffect(
                onClick = onClick,
                onLongClick = { onLongPress(credential) }
            ),
        shape = shape,
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // isRevoked is true only on an exact string match with EXPIRED.queryConstants. An
            // empty status, as in the previews, gives false.
            CourseTitleWithAwardIcon(
                courseTitle = credential.course.title,
                type = achievementType,
                isRevoked = credential.status == AchievementAwardType.EXPIRED.queryConstants
            )

            // Newlines are removed rather than replaced with spaces, so a resource reading "A\nB"
            // shows as "AB" on one line here.
            Text(
                text = stringResource(achievementType.displayNameRes).replace("\n", ""),
                modifier = Modifier.fillMaxWidth(),
                style = AcademyTextStyles.textStyleBodySmall(
                    textAlign = TextAlign.Start,
                    color = gray430
                )
            )

        }

    }
}


/**
 * Places the title and the award icon side by side, top-aligned, with 8dp between them.
 */
@Composable
private fun CourseTitleWithAwardIcon(
    courseTitle: String,
    type: AchievementAwardType,
    isRevoked: Boolean
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) gives the title only the width left after the icon is measured, so a long
        // title cannot push the icon out of the row. Text past two lines ends in an ellipsis.
        Text(
            text = courseTitle,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AcademyTextStyles.textStyleSubTitleSmall(
                color = black70,
                textAlign = TextAlign.Start,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default
                )
            )
        )

        // isRevoked is passed straight through, so AwardIcon alone decides how a revoked award
        // looks.
        AwardIcon(
            awardType = type,
            isRevoked = isRevoked,
        )
    }

}


/**
 * Shows a short title with an empty status, so the icon is not revoked. The card shows
 * CONFIRMATION_OF_PARTICIPATION even though the course model holds AWARD_OF_COMPLETION.
 */
@Composable
fun AwardCourseCardComponentsPreview() {

    val courseStructureModel = CourseModel(
        id = "",
        title = "Testing",
        image = "",
        org = "org",
        orgDisplayName = "orgDisplayName",
        pacing = Pacing.SELF,
        language = Language.getLanguageByCode("en"),
        startDate = Date(),
        endDate = Date(),
        metrics = MetricsModel(),
        awardType = AchievementAwardType.AWARD_OF_COMPLETION
    )

    AwardCourseCardComponents(
        credential = MyCredentialModel(
            uuid = "",
            status = "",
            created = "",
            shareUrl = "",
            downloadUrl = "",
            course = courseStructureModel
        ),
        achievementType = AchievementAwardType.CONFIRMATION_OF_PARTICIPATION
    )
}

/**
 * The title repeats a sentence around a separator so it runs past two lines and shows the
 * ellipsis.
 */
@Composable
fun AwardCourseCardComponentsPreview1() {

    val courseStructureModel = CourseModel(
        id = "",
        title = "Simple course for testing the IARC course awards" +
                " || Simple course for testing the IARC course awards",
        image = "",
        org = "org",
        orgDisplayName = "orgDisplayName",
        pacing = Pacing.SELF,
        language = Language.getLanguageByCode("en"),
        startDate = Date(),
        endDate = Date(),
        metrics = MetricsModel(),
        awardType = AchievementAwardType.AWARD_OF_COMPLETION
    )

    AwardCourseCardComponents(
        credential = MyCredentialModel(
            uuid = "",
            status = "",
            created = "",
            shareUrl = "",
            downloadUrl = "",
            course = courseStructureModel
        ),
        achievementType = AchievementAwardType.AWARD_OF_COMPLETION
    )
}
