/*
 * Renders the localized general search string as a single Text in the app's regular body style.
 */
package org.evlazo.academy.presentation.setting.general_information.countrypicker

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray400
import org.evlazo.academy.util.AcademyTextStyles

@Composable
internal fun CountrySearchTextLabel() {
    // Material Text prefers the explicit color and fontSize over the style, so Color.Gray and 16
    // sp replace any color or size the style sets.
    Text(
        text = stringResource(R.string.general_search),
        color = Color.Gray,
        fontSize = 16.sp,
        style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Start, gray400)
    )
}
