/*
 * Draws the partner resources header as one full-width row on a blue05 background: a title on the
 * left and, when allowed, a "see all" text on the right that runs onClick when tapped.
 * SpaceBetween with vertical centering keeps the two texts at opposite ends on one baseline
 * height.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun PartnerResourcesHeader(
    resourcesVisibility: Boolean = false,
    isFromResources: Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(blue05),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 2f against the link's 1f gives the title two thirds of the width when the link is
        // shown; when the link is hidden the title is the only weighted child and fills the whole
        // row.
        Text(
            text = stringResource(id = R.string.partner_feature_res),
            modifier = Modifier
                .weight(2f),
            style = AcademyTextStyles.textStyleSubTitleMedium(
                TextAlign.Start,
                gray700
            )
        )

        // Both flags must be true, and resourcesVisibility defaults to false, so a call with
        // default arguments shows no link.
        if (resourcesVisibility && isFromResources) {
            Text(
                text = stringResource(id = R.string.partner_see_all), modifier = Modifier
                    .weight(1f)
                    .clickable { onClick.invoke() },
                style = AcademyTextStyles.textStyleButtonSmall(
                    TextAlign.Right,
                    blue500
                )
            )
        }
    }
}
