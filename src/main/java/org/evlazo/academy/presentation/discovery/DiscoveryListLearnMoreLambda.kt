/*
 * Holds a row-content composable that renders the localized course_learn_more string, centered and
 * tinted blue700 through the shared small label-button text style.
 */
package org.evlazo.academy.presentation.discovery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * As a top-level val, one lambda instance is shared by every caller.
 */
internal val lambda_DiscoveryListLearnMoreLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.course_learn_more),
        style = AcademyTextStyles.textStyleLabelButtonSmall(TextAlign.Center, blue700)
    )
}
