/*
 * Shows a centered empty-result placeholder: an illustration, a headline, a secondary line and a
 * pill-shaped outlined button whose click goes back to the caller. NoDataPlaceholderScreen stacks
 * these in a column and hands the button to RoundedClearButton. RoundedClearButton wraps a
 * TextButton in a custom ripple theme. Every text comes from a string resource id, and the ids
 * default to the no-matching-courses filter texts. The preview renders those defaults with a click
 * handler that does nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue650
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Callers pass string resource ids rather than strings, and every id has a default, so onClick is
 * the only required argument.
 */
@Composable
fun NoDataPlaceholderScreen(
    textContentId: Int = R.string.filter_no_match_courses_sub_content,
    subTextContentId: Int = R.string.filter_no_match_courses_sub_title_content,
    buttonTextId: Int = R.string.general_clear_filters,
    onClick: () -> Unit
) {
    // Padding comes before background, so the blue05 fill covers only the area inside the 32dp
    // side insets. spacedBy with CenterVertically puts 16dp between the children and centers the
    // whole group vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp, vertical = 0.dp)
            .background(blue05),
        verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ContentScale.None draws the icon at its intrinsic size without scaling it to the layout.
        Image(
            painter = painterResource(id = AcademyIcon.filterDataNotMatch),
            contentDescription = "image description",
            contentScale = ContentScale.None
        )
        Text(
            text = stringResource(id = textContentId),
            style = AcademyTextStyles.textStyleSubTitleRegular(gray700, TextAlign.Center)
        )
        // The secondary text uses the Simple line-break strategy with default strictness and
        // default word breaking.
        Text(
            text = stringResource(id = subTextContentId),
            style = AcademyTextStyles.textStyleBodyRegular(
                textAlign = TextAlign.Center,
                color = gray700,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default,
                )
            ))

        // The button fills the width left inside the column's side padding, and its 20dp vertical
        // padding adds to the 16dp column spacing above it.
        RoundedClearButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal =  0.dp , vertical = 20.dp),
            textId = buttonTextId,
            onClick = { onClick() }
        )
    }
}

@Composable
fun RoundedClearButton(
    modifier: Modifier = Modifier,
    textId: Int ,
    onClick:() -> Unit
) {
    // RippleCustomTheme is provided only to this button's subtree, so the press feedback is set
    // here rather than by the surrounding theme.
    CompositionLocalProvider(LocalRippleTheme provides RippleCustomTheme) {
        // The clip uses a 50-percent corner shape and the border uses 50dp corners. Since corner
        // radii are clamped to half the smaller side, both give pill ends for any button up to
        // 100dp tall. Because the clip comes first, the ripple stays inside the pill.
        TextButton(
            onClick = { onClick() },
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .border(BorderStroke(2.dp, blue650), RoundedCornerShape(50.dp))
                .background(Color.Transparent)
        ) {
            Text(
                text = stringResource(id = textId),
                style = AcademyTextStyles.textStyleButtonSmall(TextAlign.Center, blue650)
            )
        }
    }
}

@Preview
@Composable
fun NoDataViewUIPreview() {
    // The trailing empty lambda fills onClick, so the preview shows the default texts only.
    NoDataPlaceholderScreen{}
}
