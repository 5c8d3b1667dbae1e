/*
 * Renders a tappable selector field that shows a label and, once a non-empty value is chosen, that
 * value beneath it, with a trailing down arrow. It holds no state of its own: the caller owns the
 * selected value, handles taps through onShowBottomSheet, and recomposes the field with the new
 * currentSelectedItem.
 */
package org.evlazo.academy.presentation.setting.componets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Both currentSelectedItem and labelTextId come from the caller; a tap anywhere on the field only
 * invokes onShowBottomSheet and does not change what is displayed.
 */
@Composable
fun WhoCustomTextFields(
    currentSelectedItem: String?,
    addMandatorySymbol:Boolean = false,
    labelTextId:Int,
    labelTextColor:Color = blue700,
    textColor:Color = gray700,
    onShowBottomSheet:()->Unit
){
    // The clip comes before the ripple modifier so the press ripple stays inside the same 8dp
    // rounded corners that the background draws.
    Box (modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
        // Clickable column using custom ripple
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(blue01, shape = RoundedCornerShape(8.dp))
                .height(64.dp)
                .clip(RoundedCornerShape(8.dp))
                .customRippleEffect(onClick = {
                    onShowBottomSheet()  // Show Bottom Sheet on Click
                }),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The text column takes weight 1f, so it gets whatever width is left after the arrow
            // icon and 16dp of padding on each side; long text is cut off rather than pushing the
            // icon out.
            Row(
                modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Label and selected item
                Column(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With addMandatorySymbol set, " *" is appended to the resolved label, so
                    // "Name" becomes "Name *". The label uses the small style when a value is
                    // shown and the regular style otherwise.
                    Text(
                        text = if (addMandatorySymbol) stringResource(labelTextId) + " *" else stringResource(labelTextId),
                        modifier = Modifier.fillMaxWidth(),
                        style = if (currentSelectedItem?.isNotEmpty() == true) AcademyTextStyles.textStyleBodySmall(
                            textAlign = TextAlign.Start,
                            color =labelTextColor
                        ) else AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = labelTextColor)
                    )
                    // A null value and an empty string are treated the same way, so only the label
                    // is shown. This check must stay the same as the one that picks the label
                    // style.
                    if (currentSelectedItem?.isNotEmpty() == true) {
                        // Padding on an empty Spacer gives it 4dp on every side, which makes an
                        // 8dp gap between the label and the value.
                        Spacer(modifier = Modifier.padding(4.dp))
                        // The value is limited to one line and ends with an ellipsis, so the field
                        // keeps its fixed 64dp height.
                        Text(
                            text = currentSelectedItem,
                            modifier = Modifier.fillMaxWidth(),
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = textColor)
                        )
                    }
                }
                // Arrow icon
                Image(
                    painter = painterResource(AcademyIcon.arrowDownTrailing),
                    contentDescription = null
                )
            }
        }
    }
}
