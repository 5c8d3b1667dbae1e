/*
 * Draws a section header row with the title on the left. When a click handler is supplied, an
 * uppercased show-all label appears on the right. A small vertical gap follows the row.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun SectionTitleSeeAll(title: String, onClick: (() -> Unit)? = null) {
    // The whole row receives taps, not just the label; with a null onClick the tap does nothing.
    Row(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clickable(onClick = { onClick?.invoke() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 9 and 3 give the title three quarters of the width when the label is shown;
        // without the label the title takes all of it.
        Text(
            modifier = Modifier.weight(9f),
            text = title,
            color = Color.Black,
            style = robotoTypography.subtitle1,
        )
        if (onClick != null) {
            Text(
                modifier = Modifier.weight(3f),
                text = stringResource(id = R.string.general_show_all).uppercase(),
                color = MaterialTheme.colors.primary,
                style = robotoTypography.subtitle2,
                textAlign = TextAlign.End,
            )
        }
    }
    // A 5dp padding on an unsized Spacer gives about 10dp of space below the row.
    Spacer(modifier = Modifier.padding(5.dp))
}
