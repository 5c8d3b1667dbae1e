/*
 * Shows a filter control whose look depends on how many filters are active, and reports every tap
 * through the single onClick callback. A nonzero count draws a bordered, tinted pill holding a
 * filter icon, the count and an expand icon. A zero count draws only a filter icon button. The
 * caller owns the count and decides what a tap opens.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor

@Composable
fun PartnerCounterAndLanguage(
    filterTotalCount: Int,
    onClick: () -> Unit) {
    // The outer padding keeps 16dp between the control and whatever sits to its end, in both
    // branches.
    Box(
        modifier = Modifier
            .padding(end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Only exactly zero takes the icon-only branch, so a count of 3, or even a negative value,
        // shows the pill with that number.
        if (filterTotalCount != 0) {
            // clickable comes before the inner padding, so the whole pill, padding included,
            // responds to taps.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .background(AcademyColor.main100, RoundedCornerShape(25))
                    .border(1.dp, AcademyColor.main400, RoundedCornerShape(25))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Icon(
                    painter = painterResource(AcademyIcon.filter),
                    contentDescription = null,
                    tint = AcademyColor.main400
                )
                // The count is the only labelled element here, since both icons pass a null
                // contentDescription.
                Text(
                    text = filterTotalCount.toString(),
                    color = AcademyColor.main400
                )
                Icon(
                    painter = painterResource(AcademyIcon.expand),
                    contentDescription = null,
                    tint = AcademyColor.main400
                )
            }
        } else {
            // The same onClick runs here, so a tap behaves the same whether or not filters are
            // active.
            IconButton(
                onClick = onClick
            ) {
                Icon(
                    painter = painterResource(AcademyIcon.filter),
                    contentDescription = null,
                    tint = AcademyColor.main400
                )
            }
        }
    }
}
