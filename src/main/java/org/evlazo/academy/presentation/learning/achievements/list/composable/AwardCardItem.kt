/*
 * Draws one selectable award option as a rounded card holding an icon and a localized label, and
 * previews its states. Selection drives three things at once: the text color taken from the award
 * type, the card background (primary when selected, surface otherwise) and, through AwardIcon,
 * which drawable is shown. isClicked and isLoading are only passed on to AwardIcon, which shows a
 * spinner in place of the icon when both are true. Tapping the card sends the award type back
 * through onSelected. The card keeps no state of its own, so the caller must recompose it with new
 * flags.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Callers own isSelected, isClicked and isLoading and decide what onSelected changes; isRevoked is
 * not passed to AwardIcon, so its default of false always applies here.
 */
@Composable
fun AwardCardItem(
    awardType: AchievementAwardType,
    isClicked: Boolean,
    isSelected: Boolean,
    isLoading: Boolean,
    onSelected: (AchievementAwardType) -> Unit
) {
    // Colors come from the award type itself, so each type pairs its own selected and unselected
    // text color with the background chosen below.
    val textColor = when (isSelected) {
        true -> awardType.selectedTextColor
        false -> awardType.unSelectedTextColor
    }

    // One shape is reused for the shadow, the clip and the Card, so all three share the same 8dp
    // corners.
    val awardCardShape = RoundedCornerShape(8.dp)
    // The fixed 52dp height with a 64dp minimum width lets the card widen for longer labels but
    // never shrink below that; the click lambda passes this card's awardType so the caller knows
    // which option was tapped.
    val cardModifier = Modifier
        .height(52.dp)
        .widthIn(min = 64.dp)
        .shadow(elevation = 1.dp, shape = awardCardShape)
        .customRippleEffect(onClick = { onSelected.invoke(awardType) })
        .clip(awardCardShape)

    Card(
        modifier = cardModifier,
        shape = awardCardShape,
        backgroundColor = if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding separates the icon from the label; the icon is either a 32dp image
            // or a 32dp spinner, so the row width stays the same when loading starts.
            AwardIcon(
                modifier = Modifier.padding(end = 8.dp),
                awardType = awardType,
                isClicked = isClicked,
                isSelected = isSelected,
                isLoading = isLoading
            )
            Text(
                text = stringResource(awardType.displayNameRes),
                style = AcademyTextStyles.textStyleLabelMedium(
                    color = textColor,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}

@Preview
@Composable
fun AwardConfirmationCardItemPreview() {
    WHOAcademyTheme(
        content = {
            Column(
                Modifier.fillMaxWidth()
            ) {
                AwardCardItem(
                    awardType = AchievementAwardType.CONFIRMATION_OF_PARTICIPATION,
                    isSelected = true,
                    isClicked = false,
                    isLoading = false,
                    onSelected = {}
                )
                // Both isClicked and isLoading are true here, so this preview shows the spinner
                // instead of the icon.
                AwardCardItem(
                    awardType = AchievementAwardType.CONFIRMATION_OF_PARTICIPATION,
                    isSelected = true,
                    isClicked = true,
                    isLoading = true,
                    onSelected = {}
                )
                AwardCardItem(
                    awardType = AchievementAwardType.CONFIRMATION_OF_PARTICIPATION,
                    isSelected = false,
                    isClicked = false,
                    isLoading = false,
                    onSelected = {}
                )
            }
        }
    )
}

@Preview
@Composable
fun AwardCompletionCredentialCardItemPreview() {
    WHOAcademyTheme(
        content = {
            Column(
                Modifier.fillMaxWidth()
            ) {

                AwardCardItem(
                    awardType = AchievementAwardType.AWARD_OF_COMPLETION,
                    isSelected = true,
                    isClicked = false,
                    isLoading = false,
                    onSelected = {}
                )
                AwardCardItem(
                    awardType = AchievementAwardType.AWARD_OF_COMPLETION,
                    isSelected = false,
                    isClicked = false,
                    isLoading = true,
                    onSelected = {}
                )
                AwardCardItem(
                    awardType = AchievementAwardType.EXPIRED,
                    isSelected = false,
                    isClicked = false,
                    isLoading = false,
                    onSelected = {}
                )
            }
        }
    )
}
