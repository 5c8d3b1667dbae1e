/*
 * Draws a pill-shaped bar for stepping between course units, with a back button in the left half
 * and a next or finish button in the right half. Each button has its own clicked flag, and one
 * handler both sets it and calls the matching callback. The flag drives an animated background and
 * the tint of the button's icons and its NavigationText label. The back button is hidden on the
 * very first unit unless the overlay is showing. On the last unit the right button shows finish
 * and drops its unit-type icon.
 */
package org.evlazo.academy.presentation.course.vle.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseUnitType
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500

/**
 * isEnabled gates both clicks, but the buttons are still drawn when it is false. The unit types
 * only choose which icon sits beside each label.
 */
@Composable
fun NavigationNextPrevious(
    isOverlayVisible: Boolean,
    isFirstUnitOfAll: Boolean,
    isLastUnitOfAll: Boolean,
    nextUnitType: CourseUnitType,
    previousUnitType: CourseUnitType,
    isEnabled: Boolean,
    onSelectPreviousModule: () -> Unit,
    onSelectNextModule: () -> Unit,
) {
    // All three strings are resolved on every composition, even when the back button or the finish
    // label is not shown.
    val back = stringResource(id = R.string.vle_back)
    val next = stringResource(id = R.string.vle_next)
    val finish = stringResource(R.string.vle_finish)

    // A click flashes the button white; the flag is reset once the animation ends
    val isNextClicked = remember { mutableStateOf(false) }
    // For example, a tap sets the flag and the colour tweens from blue150 to white over 300 ms.
    // The listener then clears the flag, so a second 300 ms tween runs back to blue150. When that
    // ends, the listener sets false again, which changes nothing, so the cycle stops.
    val nextBgColor by animateColorAsState(
        targetValue = if (isNextClicked.value) Color.White else blue150,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        ),
        finishedListener = {
            isNextClicked.value = false
        },
        label = "isNextClicked"
    )

    // This is kept separate from the next button's state so that a flash on one button never
    // recolours the other.
    val isBackClicked = remember { mutableStateOf(false) }
    val backBgColor by animateColorAsState(
        targetValue = if (isBackClicked.value) Color.White else blue150,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        ),
        finishedListener = { isBackClicked.value = false },
        label = "isBackClicked"
    )

    // The 100 dp corner radius exceeds half of the 53 dp height, so the ends are fully round. The
    // track uses blue150, the same colour as an idle button, so idle buttons blend into it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(53.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(blue150),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both halves take weight 1f, so the next button stays pinned to the right half even when
        // the back button is absent.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // For example, isFirstUnitOfAll true with isOverlayVisible false leaves the left half
            // empty. With the overlay visible, the back button appears even on the first unit.
            if (!isFirstUnitOfAll || isOverlayVisible) {
                // clickable comes after padding, so the 8 dp margin around the button does not
                // react to taps.
                Surface(
                    modifier = Modifier
                        .padding(8.dp)
                        .wrapContentSize()
                        .clickable(
                            enabled = isEnabled,
                            onClick = {
                                isBackClicked.value = true
                                onSelectPreviousModule()
                            }
                        ),
                    shape = RoundedCornerShape(100.dp),
                    color = backBgColor
                ) {
                    Row(
                        modifier = Modifier
                            .wrapContentSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The tint reads the flag directly rather than the animated colour, so it
                        // jumps to blue500 at once. It returns to primary only after the
                        // background has faded back.
                        Icon(
                            painter = painterResource(id = AcademyIcon.vleBackButton),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 20.dp),
                            tint = if (isBackClicked.value) blue500 else MaterialTheme.colors.primary
                        )
                        NavigationText(
                            back,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.padding(start = 10.dp),
                            isClicked = isBackClicked.value
                        )
                        // The end padding of 20 dp mirrors the start padding of the back arrow, so
                        // the content sits centred in the pill.
                        Icon(
                            painter = painterResource(id = previousUnitType.getIcon()),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 10.dp, end = 20.dp),
                            tint = if (isBackClicked.value) blue500 else MaterialTheme.colors.primary
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Surface(
                modifier = Modifier
                    .padding(8.dp)
                    .wrapContentSize()
                    .clickable(
                        enabled = isEnabled,
                        onClick = {
                            isNextClicked.value = true
                            onSelectNextModule()
                        }
                    ),
                shape = RoundedCornerShape(100.dp),
                color = nextBgColor
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The leading unit-type icon is dropped only on the last unit. There the
                    // button starts with the label's 10 dp padding instead of the icon's 20 dp.
                    if (!isLastUnitOfAll) {
                        Icon(
                            painter = painterResource(id = nextUnitType.getIcon()),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 20.dp),
                            tint = if (isNextClicked.value) blue500 else MaterialTheme.colors.primary
                        )
                    }

                    // One flag picks both this label and the trailing icon below, so finish text
                    // never pairs with the next arrow.
                    NavigationText(
                        if (isLastUnitOfAll) finish else next,
                        textAlign = TextAlign.End,
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        isClicked = isNextClicked.value
                    )

                    // The trailing icon is present in both cases; only its image changes between
                    // the finish and next variants.
                    Icon(
                        painter = painterResource(
                            id = if (isLastUnitOfAll) {
                                AcademyIcon.vleFinishButton
                            } else {
                                AcademyIcon.vleNextButton
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 20.dp),
                        tint = if (isNextClicked.value) blue500 else MaterialTheme.colors.primary
                    )
                }
            }
        }
    }
}

/**
 * This is shared by both buttons so that label colours follow the same clicked rule as the icon
 * tints: blue500 while clicked, otherwise the theme primary.
 */
@Composable
private fun NavigationText(
    text: String,
    textAlign: TextAlign,
    modifier: Modifier,
    isClicked: Boolean
) {
    val color =
        if (isClicked) blue500 else MaterialTheme.colors.primary
    // fillMaxHeight followed by wrapContentHeight lets the text take the row's height and then
    // centres the glyphs vertically inside it.
    Text(
        text = text,
        modifier = modifier
            .fillMaxHeight()
            .wrapContentHeight(Alignment.CenterVertically),
        color = color,
        textAlign = textAlign
    )
}
