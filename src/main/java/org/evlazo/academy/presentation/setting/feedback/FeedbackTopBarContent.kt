/*
 * Returns a composable lambda that draws the settings top bar with the feedback title and a back
 * action.
 */
package org.evlazo.academy.presentation.setting.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.presentation.setting.SettingsTopBar

@Composable
internal fun rememberFeedbackTopBarContent(
    navigateToBack: () -> Unit
): @Composable () -> Unit {
    return {
        val topBarTitle = stringResource(R.string.feedback_title)
        // Keyed on navigateToBack, so the wrapper lambda is rebuilt only when a different callback
        // is passed in.
        val topBarBackPressHandler = remember(navigateToBack) { { navigateToBack() } }

        SettingsTopBar(
            false,
            topBarTitle,
            topBarBackPressHandler
        )
    }
}
