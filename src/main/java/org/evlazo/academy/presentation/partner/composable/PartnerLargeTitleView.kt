/*
 * Shows a title as a single Text with 16dp start and end padding and 10dp bottom padding. Its
 * style comes from AcademyTextStyles.textStyleLarge with gray700, weight W400 and start alignment.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun PartnerLargeTitleView(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 10.dp),
        style = AcademyTextStyles.textStyleLarge(
            color = gray700,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
        )
    )
}
