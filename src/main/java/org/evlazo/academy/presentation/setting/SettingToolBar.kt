/*
 * Draws a single-row toolbar on a blue05 background, with an optional back icon at the start that
 * calls onBack when tapped, followed by a one-line centred title.
 */
package org.evlazo.academy.presentation.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun SettingToolBar(title: String, isBackVisible: Boolean = true, onBack: () -> Unit) {
    // The fixed 65dp height with 8dp vertical padding leaves 49dp for content, and the 16dp
    // horizontal padding insets both the icon and the title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(blue05)
            .height(65.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the icon shown, the title fills only the width left over, so its centre moves right
        // by half the icon's width; when hidden, the title centres on the whole row.
        if (isBackVisible) {
            Image(
                painter = painterResource(AcademyIcon.back),
                contentDescription = null,
                modifier = Modifier.clickable { onBack() },
            )
        }
        val style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray700)
        // Long titles are cut to one line ending in an ellipsis instead of growing the
        // fixed-height row.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = style,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
