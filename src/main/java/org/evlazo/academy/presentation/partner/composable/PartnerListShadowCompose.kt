/*
 * Draws a thin gray divider under the partner list header only while the title is hidden; when the
 * title is visible nothing is emitted, so the divider and its shadow disappear together.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray05

@Composable
fun PartnerListShadowCompose(titleVisibility: Boolean) {
    if (!titleVisibility) {
        // Modifier order matters here: the blue05 background comes before the 3dp bottom padding,
        // so it also fills the padded strip, while the clipped shadow is applied inside that
        // padding.
        Divider(
            modifier = Modifier
                .background(blue05)
                .fillMaxWidth()
                .padding(bottom = 3.dp)
                .shadow(elevation = 15.dp, shape = RectangleShape, clip = true),
            color = gray05,
            thickness = 0.7f.dp,
            startIndent = 0.dp
        )
    }
}
