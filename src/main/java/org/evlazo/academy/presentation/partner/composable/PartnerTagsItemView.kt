/*
 * Renders one tag as a flat, pill-shaped button whose text is tagsTxt and whose tap calls onClick.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun PartnerTagsItemView(tagsTxt: String, onClick: () -> Unit) {
    // Zero elevation in every state removes the shadow, even when pressed. The padding comes
    // before height, so it sits outside the 37 dp button and each tag takes 53 dp vertically. A
    // 100 dp corner radius is more than half of 37 dp, so the ends are fully round.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .height(37.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = blue150
        )
    ) {
        // Explicit size, weight, line height and spacing override those from body1. A single line
        // with ellipsis keeps long tags at the fixed height instead of wrapping.
        Text(
            text = tagsTxt,
            style = robotoTypography.body1,
            color = blue700,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            textAlign = TextAlign.Center,
            lineHeight = 21.sp,
            letterSpacing = 0.1.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
