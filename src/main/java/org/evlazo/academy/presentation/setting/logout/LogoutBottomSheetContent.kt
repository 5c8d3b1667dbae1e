/*
 * Shows the logout confirmation as a title, a subtitle, a logout button and a cancel button, each
 * forwarding to a callback.
 */
package org.evlazo.academy.presentation.setting.logout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Stateless: it performs no logout and hides no sheet itself, so closing the sheet after either
 * choice is left to the caller.
 */
@Composable
fun LogoutBottomSheetContent(
    onLogout: () -> Unit,
    onCancel: () -> Unit,
) {
    // The Column spaces its children by 16.dp and centers them, so the sheet needs no extra
    // spacers.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.my_profile_log_out_alert_title),
            style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray700),
        )
        Text(
            text = stringResource(R.string.my_profile_log_out_alert_subtitle),
            style = AcademyTextStyles.textStyleBodyRegular(TextAlign.Center, gray700),
        )
        // WhoRoundedButton is the primary action; pressing it only calls onLogout.
        WhoRoundedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.my_profile_log_out_alert_button),
            onClick = onLogout,
        )
        // Cancel is a plain text button that only calls onCancel.
        TextButton(
            onClick = onCancel,
            content = `ComposableSingletons$LogoutBottomSheetContentKt`.`lambda-1`,
        )
    }
}
