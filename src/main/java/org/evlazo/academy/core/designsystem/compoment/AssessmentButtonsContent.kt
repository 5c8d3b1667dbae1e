/*
 * Shows an assessment's action and dismiss controls. A small spinner takes the action button's
 * place while it has no text resource or a click is still loading. A text dismiss button is added
 * only when a dismiss string resource is given. Both controls get the same modifier and are placed
 * in whatever layout the caller supplies.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.composable.WhoRoundedFlatButton
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.shapes

@Composable
fun AssessmentButtonsContent(
    modifier: Modifier = Modifier,
    isButtonClickedLoading: Boolean = false,
    actionButtonText: Int?,
    dismissButtonText: Int?,
    onActionEvent: () -> Unit,
    onDismissEvent: (() -> Unit)? = null
) {
    // A null action text also shows the spinner, so the action can never be clicked before its
    // label exists.
    if (actionButtonText == null || isButtonClickedLoading) {
        Box(
            modifier = modifier.clip(RoundedCornerShape(50)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp), color = blue500,
                strokeWidth = 2.dp
            )
        }
    } else {
        WhoRoundedFlatButton(modifier, actionButtonText, { onActionEvent() })
    }
    if (dismissButtonText != null) {
        // The button is drawn whenever its text exists, even if onDismissEvent is null; a click
        // then does nothing.
        TextButton(
            onClick = { onDismissEvent?.invoke() },
            modifier = modifier,
            shape = shapes.small
        ) {
            // dismissButtonText is a string resource id, resolved here.
            Text(
                text = stringResource(dismissButtonText),
                color = MaterialTheme.colors.primary
            )
        }
    }
}
