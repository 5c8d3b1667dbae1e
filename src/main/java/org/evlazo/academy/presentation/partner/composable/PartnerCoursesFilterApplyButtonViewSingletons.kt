/*
 * Keeps one stored composable lambda that renders the text label of the filter apply button and
 * runs inside the button's RowScope.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.robotoTypography

// Label of the "apply filter" button.
object `ComposableSingletons$PartnerCoursesFilterApplyButtonViewKt` {
    /**
     * The label stays on one white line, so a long translated string is cut with an ellipsis
     * instead of wrapping, and the explicit 16sp overrides the font size from subtitle2.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.search_filter_apply)
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = robotoTypography.subtitle2,
        )
    }
}
