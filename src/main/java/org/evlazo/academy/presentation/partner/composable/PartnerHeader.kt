/*
 * Draws a fixed-height blue header bar with an optional back arrow at the start and a centered,
 * single-line title. The caller holds all state: the flags and the title come in as parameters,
 * and the only output is the onBack callback fired when the arrow is tapped. The title fades in
 * only when isTitleVisible and isInitiativesVisible agree, and fades out when they differ.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.composable.getArrowLocalRotation
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun PartnerHeader(
    isInitiativesVisible: Boolean,
    title: String,
    isBackVisible: Boolean = true,
    isTitleVisible: Boolean = true,
    onBack: () -> Unit
) {

    // The Row only supplies the background, height and padding; its single Box child fills the
    // width, so the Box's Center alignment spans the whole bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(blue05)
            .height(65.dp)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The Box stacks the arrow and the title on top of each other: the arrow is pinned to
        // CenterStart, and the title's 30dp side padding keeps the centered text from running
        // under it.
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            contentAlignment = Alignment.Center
        ){

            // When this is false the arrow is not composed, so there is no tap target; the title
            // does not move because it is centered in the full Box, not placed after the arrow.
            if (isBackVisible) {
                // The vector is turned by the angle getArrowLocalRotation returns, and a tap
                // simply forwards to onBack.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { onBack() }
                        .rotate(getArrowLocalRotation()),
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            // The fully qualified call picks the plain top-level AnimatedVisibility instead of the
            // RowScope extension the enclosing Row would offer. This branch shows the title when
            // both flags are false.
            androidx.compose.animation.AnimatedVisibility(
                visible = !isTitleVisible && !isInitiativesVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The 16dp top padding offsets the text from the Box's top edge instead of
                // centering it vertically; long titles are cut to one line with an ellipsis inside
                // the 30dp side insets.
                Text(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 16.dp, end = 30.dp)
                        .fillMaxSize(),
                    text = title,
                    style = AcademyTextStyles.textStyleSubTitleMedium(
                        textAlign = TextAlign.Center,
                        color = gray700,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // This branch has the same content and shows when both flags are true. With one flag
            // true and the other false, neither branch is visible and the bar shows only the
            // arrow.
            androidx.compose.animation.AnimatedVisibility(
                visible = isTitleVisible && isInitiativesVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 16.dp, end = 30.dp)
                        .fillMaxSize(),
                    text = title,
                    style = AcademyTextStyles.textStyleSubTitleMedium(
                        textAlign = TextAlign.Center,
                        color = gray700,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

        }

    }

}
