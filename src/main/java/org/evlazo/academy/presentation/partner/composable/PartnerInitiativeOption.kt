/*
 * Draws one tappable row with a planet icon, a gap and the given title in fixed text styling, and
 * calls onClick when the row is tapped. It holds no state, so the caller decides both the text and
 * what a tap does.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun PartnerInitiativeOption(
    title: String,
    onClick: () -> Unit
) {

    // Padding comes before clickable, so the tap area is the padded box. The 35dp height includes
    // 8dp of vertical padding, which leaves 27dp for the content.
    val modifier = Modifier
        .wrapContentWidth()
        .height(35.dp)
        .padding(horizontal = 8.dp, vertical = 4.dp)
        .clickable(onClick = onClick)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes screen readers skip the icon, so the title alone
        // announces the row.
        Icon(
            painter = painterResource(id = AcademyIcon.planet),
            contentDescription = null
        )
        // An empty Spacer with 10dp padding measures 20x20dp, so it adds a 20dp horizontal gap.
        Spacer(modifier = Modifier.padding(10.dp))
        // The weight, size, line height and spacing set here override body1, which supplies only
        // the attributes left unset.
        Text(
            text = title,
            style = robotoTypography.body1,
            color = black70,
            fontWeight = FontWeight(500),
            fontSize = 18.sp,
            lineHeight = 27.sp,
            letterSpacing = 0.15.sp
        )
    }
}
