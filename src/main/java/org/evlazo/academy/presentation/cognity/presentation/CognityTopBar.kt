/*
 * Draws a full-width top bar row with a back icon, a title group with a beta badge, and an
 * overflow icon. Taps go straight to the two callbacks supplied by the caller, and the composable
 * keeps no state of its own.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation.cognity.presentation.componemts.BetaText
import org.evlazo.academy.util.AcademyTextStyles

/** Top bar with back arrow, title + BETA badge, and overflow menu. */
@Composable
internal fun CognityTopBar(
    navigateToBack: () -> Unit,
    openBottomSheet: () -> Unit,
) {
    // SpaceBetween places the two icons at the edges and puts the title group between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon box is 32dp and the 8dp padding sits inside it, so the arrow is drawn at 16dp
        // within a larger tap area.
        Image(
            painter = painterResource(AcademyIcon.arrowBack),
            contentDescription = "Back",
            modifier = Modifier
                .customRippleEffect(onClick = navigateToBack)
                .size(32.dp)
                .padding(8.dp),
        )
        // Asks for 80% of the width it is offered, which leaves room for the overflow icon; the
        // text and badge sit side by side, 4dp apart, from the start.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 0.8f),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A single line with an ellipsis stops a long localized title from wrapping and making
            // the bar taller.
            Text(
                stringResource(R.string.navigation_bar_cognity),
                style = AcademyTextStyles.textStyleSubTitleRegular(
                    color = blue700,
                    textAlign = TextAlign.Start
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            BetaText()
        }
        // Uses the same 32dp box with 8dp padding as the back icon, so both icons draw at 16dp and
        // match at the two ends.
        Image(
            painter = painterResource(AcademyIcon.topBarMore),
            contentDescription = "More",
            modifier = Modifier
                .size(32.dp)
                .customRippleEffect(onClick = openBottomSheet)
                .padding(8.dp),
        )
    }
}
