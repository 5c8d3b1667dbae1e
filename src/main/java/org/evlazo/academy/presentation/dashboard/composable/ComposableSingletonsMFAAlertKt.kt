package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.evlazo.academy.R

/**
 * ComposableSingletonsMFAAlertKt.kt
 *
 */
@Suppress("ktlint")
internal object ComposableSingletonsMFAAlertKt {
    //region Lambda-1
    internal var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.mfa_mandatory_banner_action))
    }
    //endregion

    //region Lambda-2
    internal var `lambda-2`: @Composable () -> Unit = {
        MFAAlert(stringResource(id = R.string.mfa_banner_title)) { }
    }
    //endregion
}
