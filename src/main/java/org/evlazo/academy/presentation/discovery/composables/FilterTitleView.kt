/*
 * Draws a full-width, clickable header row for a filter section, with the title on the left and an
 * arrow icon on the right. The row keeps no state: the caller owns the expanded flag, flips it in
 * onArrowClick and passes it back in, which swaps the icon.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun FilterTitleView(
    isExpandedView: Boolean = false,
    title: String,
    onArrowClick: () -> Unit = {}
) {
    // The click ripple is on the whole row, so a tap on the title or the gap also calls
    // onArrowClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = onArrowClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, the title takes all width left after the icon, so a long
        // title wraps rather than pushing the icon out.
        Text(
            modifier = Modifier.weight(0.75f),
            text = title,
            style = AcademyTextStyles.textStyleBodySmall(TextAlign.Start, gray430)
        )
        // True shows the collapse icon, false the down arrow; ContentScale.None draws it at its
        // own size.
        Image(
            painter = painterResource(if (isExpandedView) AcademyIcon.collapse else AcademyIcon.filterDownArrow),
            contentDescription = "Toggle visibility",
            modifier = Modifier.padding(end = 10.dp),
            contentScale = ContentScale.None
        )
    }
}

@Preview
@Composable
fun PreviewFilterTitleView() {
    // isExpandedView keeps its default of false, so the preview shows the down arrow.
    FilterTitleView(
        title = "Option 1",
        onArrowClick = {}
    )
}
