/*
 * Renders an award's status icon, or a progress spinner in its place while that award loads after
 * a tap.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

@Composable
fun AwardIcon(
    modifier: Modifier = Modifier,
    awardType: AchievementAwardType,
    isRevoked: Boolean = false,
    isClicked: Boolean = false,
    isSelected: Boolean = false,
    isLoading: Boolean = false
) {

    // Revoked wins over selected, and selected wins over the default drawable; for example,
    // isRevoked false and isSelected true picks selectedDrawableRes.
    val drawableRes: Int? = if (isRevoked) {
        awardType.revokedDrawableRes
    } else if (isSelected) {
        awardType.selectedDrawableRes
    } else {
        awardType.drawableRes
    }
    // A null drawable renders nothing at all, not even the spinner, so the slot stays empty.
    drawableRes?.let {
        // Both flags must be true; loading alone keeps the image, so only the tapped card shows
        // progress.
        if (isClicked.and(isLoading))
            CircularProgressIndicator(
                modifier = modifier
                    .size(32.dp)
                    .padding(4.dp),
                color = blue500,
                strokeWidth = 2.dp,
                backgroundColor = blue150
            )
        else Image(
            painter = painterResource(it),
            contentDescription = null,
            modifier = modifier
                .size(32.dp)
        )
    }
}
