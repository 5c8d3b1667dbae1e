/*
 * Shows a scrollable list of options as tappable rows and marks the selected one with a blue
 * background and a checkmark. The caller holds the selection: the list only compares each row's
 * title with currentSelectedItem and passes the tapped item to onSelected. The highlight moves
 * only when the caller supplies a new currentSelectedItem.
 */
package org.evlazo.academy.presentation.setting.professional_Info.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Selection is matched by title string. A null currentSelectedItem highlights no row, and rows
 * with duplicate titles are all highlighted together.
 */
@Composable
fun ProfessionalInfoListView(constantModelList: List<ConstantModel>, currentSelectedItem: String?,
                             onSelected: (item: ConstantModel)-> Unit){

    LazyColumn(
        modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        items(constantModelList) {
            // Clipping comes before the ripple and the background, so both are drawn inside the
            // 8.dp rounded corners.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .customRippleEffect(onClick = {
                        onSelected(it)
                    })
                    .background(if(currentSelectedItem==it.title) blue150 else Color.White)
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // Weight 0.8 leaves 0.2 of the width for the checkmark. On unselected rows the
                // text is the only weighted child, so it takes all the remaining width.
                Text(
                    text = it.title,
                    modifier = Modifier
                        .weight(0.8f)
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 16.dp),
                    style = AcademyTextStyles.textStyleBodyRegular(
                        TextAlign.Start,
                        gray700
                    )
                )
                // This uses the same title comparison as the background, so the checkmark and the
                // highlight always appear on the same rows.
                if (currentSelectedItem==it.title) {
                    Image(
                        painter = painterResource(AcademyIcon.checkmark),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(0.2f),
                        alignment = Alignment.CenterEnd
                    )
                }

            }
        }
    }
}
