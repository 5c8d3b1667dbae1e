/*
 * Renders one walk-through step as a vertical stack: a top row of indicator dots with an optional
 * icon, an optional description paragraph, and a bottom row of up to two text buttons. Every piece
 * of content comes from a resource id passed by the caller, and a null id drops that piece of UI.
 * The composable keeps no state of its own. The caller must advance selectedIndicatorIndex and
 * swap the resources when onNextClick or onSkipClicked fires. A preview renders the second of four
 * steps.
 */
package org.evlazo.academy.presentation.walk_through.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700

/**
 * The resource ids are nullable so one composable can serve steps that lack an icon, a description
 * or a button. An indicatorCount of zero or less draws no dots. A selectedIndicatorIndex outside 0
 * until indicatorCount leaves every dot unselected.
 */
@Composable
fun ComponentContent(
    modifier: Modifier = Modifier,
    @StringRes description: Int?,
    @DrawableRes descriptionIcon: Int?,
    @StringRes buttonText: Int?,
    @StringRes skipRepeatButtonText: Int?,
    indicatorCount: Int = 0,
    selectedIndicatorIndex: Int = 0,
    onNextClick: () -> Unit,
    onSkipClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the dots to the start and the icon to the end. With no icon, the
        // dots sit alone at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Example: with indicatorCount 4 and selectedIndicatorIndex 1, dots 0 to 3 are
                // drawn. Dot 1 is blue and 16 dp wide, and the other three are 8 dp gray circles.
                for (index in 0 until indicatorCount) {
                    val isSelected = index == selectedIndicatorIndex
                    val color = if (isSelected) blue500 else gray700

                    Box(
                        modifier = if (isSelected) {
                            // The 4 dp corner radius is half the 8 dp height, so the selected dot
                            // reads as a pill of the same height as the round dots.
                            Modifier
                                .width(16.dp) // Elongated value
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(color)
                        } else {
                            Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(color)
                        }
                    )
                }
            }
            descriptionIcon?.let {
                // ContentScale.None draws the drawable at its intrinsic size instead of scaling it
                // to its bounds.
                Image(
                    painter = painterResource(id = descriptionIcon),
                    contentDescription = "Component Description Icon",
                    contentScale = ContentScale.None,
                )
            }
        }
        description?.let {
            val density = LocalDensity.current
            // Converts a 0.25 dp tracking into em relative to the 14 sp font size. At density 2
            // and font scale 1 this gives 0.5 px / 28 px, about 0.018 em. Because sp follows the
            // font scale while dp does not, the em value shrinks as the user enlarges text.
            val letterSpacing = with(density) { 0.25f.dp.toPx() / 14.sp.toPx() }.em
            val descriptionString = stringResource(id = description)
            // "Title | Text" is shown with the title in bold
            val descriptionText: AnnotatedString = buildAnnotatedString {
                // Splits on the exact " | " separator. A string with more than one separator keeps
                // only the first two parts, and anything after the second separator is not shown.
                val componentWithDesc = descriptionString.split(" | ")
                if(componentWithDesc.size > 1){
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(componentWithDesc[0])
                    }
                    // The split consumes the spaces around the separator, so a single space is
                    // added back between the bold title and the body.
                    append(" ")
                    append(componentWithDesc[1])
                } else {
                    append(descriptionString)
                }
            }
            Text(
                text = descriptionText,
                modifier = Modifier.padding(bottom = 24.dp)
                    .align(Alignment.CenterHorizontally),
                color = black70,
                fontSize = 14.sp,
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Left,
                lineHeight = 21.sp,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val density = LocalDensity.current
            // Applies the same dp-to-em conversion, here 1.25 dp against the 16 sp button font,
            // and both buttons share the result.
            val letterSpacing = with(density) { 1.25f.dp.toPx() / 16.sp.toPx() }.em
            skipRepeatButtonText?.let {
                TextButton(
                    onClick = { onSkipClicked()},
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(id = skipRepeatButtonText),
                        color = gray700,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = letterSpacing,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp, // (24/16)
                    )
                }
            }
            buttonText?.let {
                TextButton(
                    onClick = { onNextClick()},
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(id = buttonText),
                        color = blue500,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = letterSpacing,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp, // (24/16)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ComponentContentPreview() {
    // Shows the second of four dots selected, with the icon, both buttons and a description
    // present.
    ComponentContent(
        description = R.string.walk_through_home_tour_bottom_nav_description,
        descriptionIcon = AcademyIcon.listMenu,
        buttonText = R.string.general_next,
        skipRepeatButtonText = R.string.general_skip,
        indicatorCount = 4,
        selectedIndicatorIndex = 1,
        onNextClick = {},
        onSkipClicked = {}

    )
}
