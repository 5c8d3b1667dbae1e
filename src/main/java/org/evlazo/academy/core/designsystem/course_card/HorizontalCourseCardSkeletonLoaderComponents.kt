/*
 * Draws a shimmering placeholder of a horizontal course card while the real card loads. It has a
 * plain layout and a taller "awarded" layout with a footer strip. The card reads its sizes from
 * screen-relative composition locals and builds one shimmer placeholder modifier, which it reuses
 * for every bar and circle. In the awarded case it draws AwardCourseViewPlaceholder over the
 * bottom of a Box that fills the card, so the footer is positioned independently of the content
 * row.
 */
package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.placeholder.material.placeholder
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.LocalFifteenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalSixteenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalThirtyFivePercentScreenWidth
import org.evlazo.academy.core.designsystem.util.LocalTwentyPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalTwelvePercentScreenHeight
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray05
import org.evlazo.academy.presentation._common.ui.lavenderMist
import org.evlazo.academy.util.AcademyTextStyles

private val CircleSize = 24.dp
/**
 * The same radius shapes the card and the footer's bottom corners, so the footer's corners line up
 * with the card's rounded edge.
 */
private val CardCornerRadius = 16.dp
/**
 * Used as the content row's padding and in the awarded height sum, so changing it changes both.
 */
private val CardPadding = 16.dp
private val TextWidth = 144.dp
private val TextHeight = 8.dp
private val cardShape = RoundedCornerShape(CardCornerRadius)

@Composable
fun HorizontalCourseCardSkeletonLoaderComponents(
    isAwarded: Boolean = false
) {
    // The awarded height must fit the image, top and bottom padding, and the 40dp footer, but
    // never drop below LocalTwentyPercentScreenHeight. For example, if
    // LocalSixteenPercentScreenHeight is 128dp and LocalTwentyPercentScreenHeight is 160dp, the
    // height is 128 + 32 + 40 = 200dp.
    val cardHeight: Dp = if (isAwarded) maxOf(
        LocalTwentyPercentScreenHeight.current,
        LocalSixteenPercentScreenHeight.current + CardPadding * 2 + 40.dp
    )
    else LocalFifteenPercentScreenHeight.current
    // This is the same local that the awarded height sum uses, so the image fits the space
    // reserved above the footer.
    val imageHeight: Dp = if (isAwarded) LocalSixteenPercentScreenHeight.current
    else LocalTwelvePercentScreenHeight.current
    val imageWidth: Dp = LocalThirtyFivePercentScreenWidth.current
    // Every bar and circle reuses this one modifier, and visible is always true, so the shimmer
    // never turns off here. Chaining width or size onto it returns a new modifier and leaves the
    // shared one unchanged.
    val fadeEffectModifier = Modifier.placeholder(
        visible = true,
        color = blue01,
        shape = CircleShape,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = lavenderMist,
        )
    )

    // clip = true on the shadow clips the card's content to cardShape, so the footer strip's
    // background stays inside the rounded corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .shadow(
                elevation = 8.dp,
                shape = cardShape,
                clip = true,
                ambientColor = blue350,
                spotColor = blue350
            )
            .background(gray05),
        shape = cardShape,
    ) {
        // The Box fills the whole card so the footer can align to BottomCenter. The content row
        // keeps the Box's default top-start position, leaving the extra awarded height below it.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // wrapContentHeight keeps the row only as tall as its tallest child, normally the
            // image block.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(CardPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    space = 16.dp,
                    alignment = Alignment.Start
                )
            ) {
                LoadingImageCard(
                    cardWidth = imageWidth,
                    cardHeight = imageHeight,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.spacedBy(
                        space = 8.dp,
                        alignment = Alignment.Top
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {

                    PlaceholderText(
                        modifier = fadeEffectModifier,
                    )


                    // A shorter second bar at a fixed 85dp, unlike the first bar above it.
                    PlaceholderText(
                        modifier = fadeEffectModifier
                            .width(85.dp),
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The string is only there to give the Text real content. The placeholder
                        // draws over it, and the fixed width and height keep the bar the same size
                        // whatever the string's length.
                        Text(
                            text = stringResource(R.string.dev_long_shimmer_text),
                            modifier = fadeEffectModifier
                                .width(TextWidth)
                                .height(TextHeight),
                            style = AcademyTextStyles.textStyleLabelLarge(
                                black70,
                                TextAlign.Start
                            )
                        )
                        // SpaceBetween pushes this circle to the end of the row, opposite the text
                        // bar.
                        Box(
                            modifier = fadeEffectModifier
                                .size(CircleSize)
                                .clip(CircleShape)
                        )
                    }

                }
            }

            //if isAwarded is true
            if (isAwarded) AwardCourseViewPlaceholder(Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Draws a 40dp strip with rounded bottom corners, matching the 40dp added to the awarded card
 * height. The caller places it through the modifier it passes in.
 */
@Composable
fun AwardCourseViewPlaceholder(modifier: Modifier = Modifier) {
    // Base and highlight are both gray05, so these shapes show as flat gray05 on the blue01 strip.
    val fadeEffectModifier = Modifier.placeholder(
        visible = true,
        color = gray05,
        shape = CircleShape,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = gray05,
        )
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(
                color = blue01,
                RoundedCornerShape(
                    bottomStart = CardCornerRadius,
                    bottomEnd = CardCornerRadius,
                    topStart = 0.dp,
                    topEnd = 0.dp
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The middle bar's weight takes all the width left after the two circles and two 8dp gaps.
        // That puts the circles at the two ends of the strip.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = CardPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.End,
            ),

            ) {

            Box(
                modifier = fadeEffectModifier
                    .size(CircleSize)
                    .clip(CircleShape)
            )


            // weight comes from RowScope, so this bar must stay a direct child of the Row.
            PlaceholderText(
                modifier = fadeEffectModifier
                    .weight(1f),
            )

            Box(
                modifier = fadeEffectModifier
                    .size(CircleSize)
                    .clip(CircleShape)
            )
        }

    }
}

/**
 * Shows both variants stacked with a 16dp gap, so their heights can be compared.
 */
@Preview
@Composable
private fun PreviewHorizontalCourseCardComponents() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalCourseCardSkeletonLoaderComponents(
            isAwarded = false
        )
        Spacer(Modifier.height(16.dp))
        HorizontalCourseCardSkeletonLoaderComponents(
            isAwarded = true
        )
    }

}
