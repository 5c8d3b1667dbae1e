/*
 * Collects profile errors and shows only UnknownIssue errors as a snackbar, turning the message
 * into text with the held Context; other error kinds are ignored.
 */
package org.evlazo.academy.presentation.partner

import android.content.Context
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.flow.FlowCollector

class EmitUnknownIssue(
    private val scaffoldState: ScaffoldState,
    private val context: Context
) : FlowCollector<PartnerProfileContract.Error> {
    override suspend fun emit(value: PartnerProfileContract.Error) {
        if (value is PartnerProfileContract.Error.UnknownIssue) {
            // showSnackbar suspends until the snackbar is dismissed, so the next error waits.
            scaffoldState.snackbarHostState.showSnackbar(value.message.asString(context))
        }
    }

}
