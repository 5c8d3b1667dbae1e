/*
 * Renders one row of a language choice list, with the title text on the left and a radio button on
 * the right. The component keeps no state of its own. Whether the row is selected comes only from
 * comparing option with selectedLanguageOption. The caller must therefore store the chosen value
 * and pass it back in after onOptionSelected reports a tap.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun PartnerLanguageRadioButton(
    option: String,
    title: String,
    selectedLanguageOption: String,
    onOptionSelected: (String) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // selectable makes the whole row tappable and exposes its selected state to accessibility
        // services. For example, with option "en" and selectedLanguageOption "fr", the row shows
        // as unselected until the caller passes "en" back in.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(4.dp)
            .selectable(//Radio button clickable
                selected = (option == selectedLanguageOption),
                onClick = { onOptionSelected(option) }
            )

        // The title box is the only weighted child, so weight(2f) gives it all the width left
        // beside the 24dp radio box.
        Row(
            modifier = modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Text or Language
            Box(
                modifier = Modifier.weight(2f).fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = title,
                    color = black70,
                    fontSize = 16.sp,
                    style = robotoTypography.body1,
                    fontWeight = FontWeight.W400,
                    letterSpacing = 0.25.sp,
                    lineHeight = 24.sp,
                )

            }

            //Radio button box
            Box(
                modifier = Modifier.width(24.dp).padding(start = 8.dp).wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // This repeats the row's selection check and click handler, so a tap on the button
                // itself reports the same option as a tap elsewhere in the row.
                RadioButton(
                    selected = (option == selectedLanguageOption),
                    onClick = {
                        onOptionSelected(option)
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
        }
    }
}
