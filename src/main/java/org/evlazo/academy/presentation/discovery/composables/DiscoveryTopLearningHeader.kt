/*
 * Draws a full-width, tappable row on a blue05 background with a 32dp icon, a gray700 subtitle
 * and, if isShowingArrowIcon is true, a 24dp right chevron, all centred vertically; drawableId and
 * titleId are resource ids resolved during composition.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun DiscoveryTopLearningHeader(
    drawableId: Int,
    titleId: Int,
    isShowingArrowIcon: Boolean = false,
    onClickCourseItem: () -> Unit = {},
) {
    // The background comes before the 16dp padding, so the colour fills the side margins.
    // Clickable comes after the padding, so taps on those margins do not reach onClickCourseItem.
    Row(
        modifier = Modifier
            .background(color = blue05)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .clickable(onClick = onClickCourseItem),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 1dp padding wraps a 32dp box, so this takes 34dp. ContentScale.None keeps the
        // drawable at its own size, centred and cropped rather than scaled.
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier
                .padding(1.dp)
                .size(32.dp),
            contentScale = ContentScale.None,
        )
        // An empty Spacer with 8dp padding on each side leaves a 16dp horizontal gap.
        Spacer(modifier = Modifier.padding(8.dp))
        Text(
            text = stringResource(titleId),
            style = AcademyTextStyles.textStyleSubTitleMedium(color = gray700),
        )
        // With Arrangement.Start and no weight, the chevron sits right after the text, not at the
        // row's end.
        if (isShowingArrowIcon) {
            Image(
                painter = painterResource(AcademyIcon.chevronRight),
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .size(24.dp),
                contentScale = ContentScale.None,
            )
        }
    }
}
