/*
 * Draws a tappable field 64dp tall with a rounded blue01 background, a label, an optional value
 * line and a trailing icon. An empty textValue leaves only the label, shown in body-regular style
 * like a placeholder. A non-empty value shrinks the label to body-small and places the value
 * beneath it. Taps anywhere on the field call onClick.
 */
package org.evlazo.academy.presentation.setting.componets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

// common composable
@Composable
fun WhoCustomTextField(
    labelTextId:Int,
    addMandatorySymbol:Boolean=false,
    labelTextColor:Color = blue700,
    textValue : String="",
    textColor:Color = gray700,
    downArrowIconColor: Color = gray700,
    isCalendarIcon: Boolean=false,
    onClick:()->Unit={}) {

    // The background gets the same 8dp shape as the clip so the fill is rounded. The clip comes
    // before customRippleEffect, so anything that modifier draws stays inside the rounded corners.
    Column (
        modifier = Modifier.fillMaxWidth()
            .background(blue01, RoundedCornerShape(size = 8.dp))
            .height(64.dp)
            .clip(RoundedCornerShape(size = 8.dp))
            .customRippleEffect(onClick = {  onClick() }),
            verticalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
        // fillMaxSize takes the full 64dp height, so vertical centering places the text and icon
        // in the middle of the field. Only the sides get 16dp of padding.
        Row(
            modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // weight(1f) gives the text column all the width left after the icon and the 8dp gap,
            // so a long label or value can't push the icon out.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                var title = stringResource(labelTextId)
                // For example, a label of "Name" becomes "Name *".
                if (addMandatorySymbol) title = "$title *"

                // The label's style depends only on whether a value is present, not on
                // addMandatorySymbol.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = if(textValue.isNotEmpty()) {
                        AcademyTextStyles.textStyleBodySmall(TextAlign.Start, labelTextColor)
                    }
                    else{
                        AcademyTextStyles.textStyleBodyRegular(TextAlign. Start, labelTextColor)
                    }
                )
                if(textValue.isNotEmpty()) {
                    // Padding of 4dp on every side gives this empty Spacer an 8dp height, so the
                    // gap between label and value is 8dp.
                    Spacer(Modifier.padding(4.dp))
                    Text(
                        text = textValue,
                        modifier = Modifier.fillMaxWidth(),
                        color = textColor,
                        style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, textColor)
                    )
                }
            }
            // The same tint colours both icon choices. A null contentDescription means
            // accessibility services skip the icon.
            Image(
                painter = painterResource(
                    if(isCalendarIcon) AcademyIcon.calendarIcon else AcademyIcon.arrowDownTrailing
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(downArrowIconColor)
            )
        }

    }
}
