/*
 * Renders a discovery results header: a count message on the left and a language filter chip on
 * the right. DiscoveryHeader turns the comma-separated language selection into a short label and
 * hands it, with two click callbacks, to IconTextButton. IconTextButton decides from
 * showFirstActionFilterIcon whether the chip is collapsed to the filter icon or expanded with
 * label and close icon. The preview renders the collapsed state.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray370
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The size is passed as the format argument of the found-results string. The filter icon calls
 * function and the close icon calls onCloseIconClick.
 */
@Composable
fun DiscoveryHeader(
    size: Int,
    selectedLanguageCode: String,
    showFirstActionFilterIcon: Boolean,
    onCloseIconClick: () -> Unit,
    function: () -> Unit,
) {
    // SpaceBetween keeps the count text at the start and the chip at the end, whatever the text
    // width.
    Row(
        modifier =
            Modifier
                .background(blue05)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.discovery_number_search_found, size),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
            color = gray370,
            fontSize = 14.sp,
        )
        // Several selected languages are shown as their count, a single one by its code
        val languagesCodes: String =
            selectedLanguageCode.split(
                ",",
            ).let {
                // For example, "en,fr,de" splits into three parts and becomes "3", while "en"
                // stays "en". An empty selection splits into one empty part, so the label is
                // empty.
                if (it.size > 1) {
                    it.size.toString()
                } else {
                    it.firstOrNull()?.toString() ?: ""
                }
            }
        // Click handlers sit on each icon rather than on the whole chip, so taps on the label or
        // padding do nothing.
        IconTextButton(
            icon = {
                Icon(
                    painter = painterResource(AcademyIcon.filter),
                    contentDescription = "Filter",
                    modifier =
                        Modifier.clickable(
                            onClick = function,
                        ),
                )
            },
            endIcon = {
                Icon(
                    painter = painterResource(AcademyIcon.close),
                    contentDescription = "close",
                    modifier =
                        Modifier
                            .size(16.dp)
                            .clickable(
                                onClick = onCloseIconClick,
                            ),
                )
            },
            text = languagesCodes,
            modifier = Modifier.padding(horizontal = 16.dp),
            showFirstActionFilterIcon = showFirstActionFilterIcon,
        )
    }
}

/**
 * The icon is always drawn. The text and endIcon are drawn only in the active state.
 */
@Composable
fun IconTextButton(
    icon: @Composable () -> Unit,
    endIcon: @Composable () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    showFirstActionFilterIcon: Boolean,
) {
    // The background changes to the highlighted blue only while the chip is active.
    val backgroundColor = if (showFirstActionFilterIcon) blue150 else blue05
    Row(
        modifier =
            modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp),
                ).padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        // When inactive, the close icon is not composed, so onCloseIconClick cannot fire until the
        // flag is true.
        if (showFirstActionFilterIcon) {
            Spacer(modifier = Modifier.width(width = 8.dp))
            // The label is uppercased, so a code "en" shows as "EN".
            Text(
                text = text.uppercase(),
                style = AcademyTextStyles.textStyleLabelLarge(color = blue500),
            )
            Spacer(modifier = Modifier.width(width = 8.dp))
            endIcon()
        }
    }
}

@Composable
@Preview
fun DiscoveryHeaderPreview() {
    // With the flag false, this shows the "10" results text and only the filter icon.
    DiscoveryHeader(
        size = 10,
        selectedLanguageCode = "en",
        function = {

        },
        onCloseIconClick = {

        },
        showFirstActionFilterIcon = false,
    )
}
