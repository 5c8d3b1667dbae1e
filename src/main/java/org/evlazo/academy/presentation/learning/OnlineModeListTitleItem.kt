/*
 * Draws the "view all" tile of the online list, which runs the given callback when tapped. Its
 * height comes from LocalFifteenPercentScreenHeight, so the tile grows and shrinks with the
 * screen.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.LocalFifteenPercentScreenHeight
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.util.AcademyTextStyles

@Composable
internal fun LazyItemScope.OnlineModeListTitleItem(
    onTitleNavClick: () -> Unit,
    shape: RoundedCornerShape,
) {
    // The value is read from the composition, so an ancestor must provide it for the tile to get
    // this height.
    val fifteenPercentScreenHeight = LocalFifteenPercentScreenHeight.current
    // The click effect is first in the chain, so it covers the whole tile, including the padded
    // area.
    Column(
        modifier =
            Modifier
                .customRippleEffect(onClick = { onTitleNavClick() })
                .height(fifteenPercentScreenHeight)
                .shadow(
                    20.dp,
                    shape,
                    true,
                    blue350,
                    blue350,
                ).background(blue500, shape)
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column centers the label, so TextAlign.Start only affects text that wraps onto more
        // than one line.
        Text(
            text = stringResource(R.string.general_view_all),
            style = AcademyTextStyles.textStyleLabelLarge(blue150, TextAlign.Start),
        )
    }
}
