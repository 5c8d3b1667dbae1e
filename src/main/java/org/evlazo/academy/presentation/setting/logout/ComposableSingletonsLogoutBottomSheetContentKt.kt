/*
 * Holds one reusable composable lambda. The lambda renders the general cancel string in the button
 * text style, coloured blue700. It is typed as a RowScope extension so it can fill a button's
 * content slot.
 */
package org.evlazo.academy.presentation.setting.logout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

object `ComposableSingletons$LogoutBottomSheetContentKt` {
    // Content of the cancel text button in the logout bottom sheet
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.general_cancel),
            style = AcademyTextStyles.textStyleButton(color = blue700)
        )
    }
}
