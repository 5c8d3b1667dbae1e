/*
 * Draws one full-width option row for a bottom sheet: a string-resource label and, only when the
 * row's ordinal equals the selected value, a checkmark. The caller owns the selection state. A tap
 * reports the row's ordinal through the callback, and the checkmark moves only after the caller
 * passes back the new selectedValue. The preview shows two rows sharing one selection.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon

@Composable
fun AcademyBottomSheetButtonRow(
    @StringRes textId: Int,
    ordinal: Int,
    selectedValue: Int,
    onRadioButtonChange: (Int) -> Unit,
) {
    // Padding comes before clickable, so the 8dp outer margin is not part of the tap area.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .clickable { onRadioButtonChange(ordinal) }

    // SpaceBetween pins the label to the start and the checkmark to the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(textId))
        // Checkmark marks the currently selected row
        if (selectedValue == ordinal) {
            Icon(painter = painterResource(AcademyIcon.checkmark), contentDescription = null)
        }
    }
}

@Preview
@Composable
private fun BottomSheetRadioButtonRowPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Ordinal 1 equals selectedValue 1, so this row shows the checkmark, while ordinal 2 below
        // does not; the empty lambdas ignore taps.
        AcademyBottomSheetButtonRow(R.string.general_show_all, 1, 1) {}
        AcademyBottomSheetButtonRow(R.string.general_show_all, 2, 1) {}
    }
}
