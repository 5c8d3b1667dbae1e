/*
 * Keeps one stored composable lambda that draws the filter-by title of the courses filter sheet in
 * gray700.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

// "Filter by" title of the courses filter bottom sheet.
object `ComposableSingletons$PartnerCoursesFilterBottomSheetKt` {
    /**
     * Because fillMaxWidth comes before padding, the text spans the full width and loses 16dp at
     * the start, so TextAlign.Center places it 8dp toward the end of the true center.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        val modifier = Modifier.fillMaxWidth().padding(start = 16.dp)
        Text(
            text = stringResource(R.string.discovery_filter_by),
            modifier = modifier,
            style = AcademyTextStyles.textStyleSubTitleMedium(
                TextAlign.Center,
                gray700,
            ),
        )
    }
}
