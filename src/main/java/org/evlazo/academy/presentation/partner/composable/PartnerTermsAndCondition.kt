/*
 * Shows a centred, full-size terms-and-conditions link in blue. A tap first sends
 * ShowTermsAndConditionsSheet(true) and then opens the bottom sheet that the caller passed in.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.launch
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation.partner.PartnerProfileContract
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun PartnerTermsAndCondition(onEventSent: (PartnerProfileContract.Event) -> Unit, modelSheetState: ModalBottomSheetState) {
    // The scope is needed because ModalBottomSheetState.show() is a suspend function and cannot be
    // called directly from the click callback.
    val scope = rememberCoroutineScope()
    Text(text = stringResource(R.string.partner_terms_and_condition),
        modifier = Modifier.fillMaxSize().customRippleEffect(onClick = {
            onEventSent(PartnerProfileContract.Event.ShowTermsAndConditionsSheet(true))
            scope.launch {
                // The event above is sent synchronously before this launch, so it is dispatched
                // before the sheet's show animation starts.
                modelSheetState.show()
            }
        }),
        style = AcademyTextStyles.textStyleBodyMedium(textAlign = TextAlign.Center, color = blue700))
}
