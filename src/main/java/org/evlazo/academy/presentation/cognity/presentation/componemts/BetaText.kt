/*
 * Draws the literal label "BETA" in white small-label text on a purple background with rounded
 * corners.
 */
package org.evlazo.academy.presentation.cognity.presentation.componemts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.purple
import org.evlazo.academy.util.AcademyTextStyles

/** Small BETA badge beside the chat title. */
@Composable
internal fun BetaText() {
    // background comes before padding, so the purple also fills the 4 by 2 dp padding around the
    // text.
    Text(
        text = "BETA",
        modifier = Modifier
            .background(color = purple, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        style = AcademyTextStyles.textStyleLabelSmall(color = Color.White),
    )
}
