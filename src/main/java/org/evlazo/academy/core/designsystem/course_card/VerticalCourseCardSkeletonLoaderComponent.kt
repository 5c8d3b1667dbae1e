package org.evlazo.academy.core.designsystem.course_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.shimmer

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.LocalFifteenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalFortyPercentScreenWidth
import org.evlazo.academy.core.designsystem.util.LocalTenPercentScreenHeight
import org.evlazo.academy.core.designsystem.util.LocalTwentySevenPercentScreenHeight
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.gray05
import org.evlazo.academy.presentation._common.ui.lavenderMist
import org.evlazo.academy.util.AcademyTextStyles

/**
 * RoundedCornerShapeSize is used for both the card corners and the image placeholder corners, so
 * their rounding matches.
 */
private val Padding = 16.dp
private val CircleSize = 24.dp
private val TextHeight = 16.dp
private val RoundedCornerShapeSize = 16.dp

@Composable
fun VerticalCourseCardSkeletonLoaderComponent(
    hideImage: Boolean = false,
) {
    val highlightConfig =
        PlaceholderHighlight.shimmer(highlightColor = lavenderMist)
    // Built once and passed to every text bar and the org row. With visible fixed to true, the
    // placeholder always paints over the Text content. CircleShape gives each bar fully rounded
    // ends.
    val placeholderModifier =
        Modifier
            .placeholder(
                visible = true,
                color = blue01,
                shape = CircleShape,
                highlight = highlightConfig,
            )
    val horizontalSize = LocalFortyPercentScreenWidth.current
    // Without the image block the card needs less height, so hideImage selects the smaller height
    // local.
    val verticalSize =
        when {
            hideImage -> LocalFifteenPercentScreenHeight.current

            else -> LocalTwentySevenPercentScreenHeight.current
        }

    val imageVerticalSize = LocalTenPercentScreenHeight.current

    val cardShape = RoundedCornerShape(RoundedCornerShapeSize)

    // The shadow clips to cardShape, and the background uses the same shape, so the gray fill
    // stays inside the rounded corners.
    Card(
        modifier = Modifier
            .width(horizontalSize)
            .height(verticalSize)
            .shadow(
                elevation = 8.dp,
                shape = cardShape,
                clip = true,
                ambientColor = blue350,
                spotColor = blue350,
            )
            .background(color = gray05, shape = cardShape),
        shape = cardShape,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Padding),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
        ) {
            // the image placeholder is shown only when the card has an image
            if (!hideImage) {
                // The block is requested at the full card width, but the padded Column's incoming
                // constraints cap it at the space left after Padding on both sides.
                LoadingImageCard(horizontalSize, imageVerticalSize)
            }

            PlaceholderText(placeholderModifier)
            // Chaining width onto the shared modifier gives a second bar fixed at 85dp while the
            // first bar keeps the text's natural width.
            PlaceholderText(placeholderModifier.width(85.dp))
            PlaceholderOrgView(placeholderModifier)
        }
    }
}

/**
 * SpaceBetween puts a short bar at the start and a circle at the end of the row. The caller's
 * modifier supplies the placeholder styling for both.
 */
@Composable
fun PlaceholderOrgView(
    modifier: Modifier,
    width: Dp = 54.dp,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlaceholderText(modifier.width(width))
        // The caller's placeholder is applied before size, and clip then trims the box to a 24dp
        // circle.
        Box(
            modifier = modifier
                .size(CircleSize)
                .clip(CircleShape),
        )
    }
}

@Composable
fun LoadingImageCard(
    cardWidth: Dp,
    cardHeight: Dp,
) {
    val highlightConfig =
        PlaceholderHighlight.shimmer(highlightColor = lavenderMist)
    val imageConfig =
        Modifier
            .placeholder(
                visible = true,
                color = blue01,
                shape = RoundedCornerShape((RoundedCornerShapeSize)),
                highlight = highlightConfig,
            )
    Box(
        modifier = imageConfig
            .width(cardWidth)
            .height(cardHeight),
    )
}

/**
 * The string only gives the bar its natural width when the caller sets none, because the
 * placeholder covers it. The fixed TextHeight keeps every bar equally thick whatever line height
 * the text style has.
 */
@Composable
fun PlaceholderText(modifier: Modifier) {
    Text(
        text = stringResource(R.string.dev_long_shimmer_text),
        modifier =
        modifier
            .height(TextHeight),
        style =
        AcademyTextStyles.textStyleLabelLarge(
            color = black70,
            textAlign = TextAlign.Start,
        ),
    )
}

/**
 * Uses the defaults, so the image block is shown.
 */
@Composable
fun VerticalCourseCardSkeletonLoaderComponentPreview() {
    VerticalCourseCardSkeletonLoaderComponent()
}
