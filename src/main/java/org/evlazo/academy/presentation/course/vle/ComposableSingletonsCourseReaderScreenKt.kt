package org.evlazo.academy.presentation.course.vle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue650
import org.evlazo.academy.util.AcademyTextStyles

// Label of the "skip" text button
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.general_skip),
        style = AcademyTextStyles.textStyleButtonSmall(
            TextAlign.Center,
            blue650
        )
    )
}

// Label of the "back" text button
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.general_back),
        style = AcademyTextStyles.textStyleButtonSmall(
            TextAlign.Center,
            blue650
        )
    )
}
