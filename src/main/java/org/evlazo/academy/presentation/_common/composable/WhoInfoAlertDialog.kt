/*
 * Shows a modal info dialog, only while dialogOpened is true, with a card that stacks an icon, an
 * optional title, body text, a primary action button and, when onDismiss is given, a dismiss text
 * button. The caller owns the open state. Since the dialog ignores dismiss requests, it closes
 * only when the caller sets dialogOpened to false, typically inside onAction or onDismiss.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.robotoTypography

@Composable
fun WhoInfoAlertDialog(
    dialogOpened: Boolean,
    icon: Int,
    @StringRes titleId: Int? = null,
    title: String? = null,
    @StringRes textId: Int,
    @StringRes buttonTextId: Int,
    onDismiss: (() -> Unit)? = null,
    onAction: () -> Unit
) {
    if (dialogOpened) {
        // The empty onDismissRequest means back presses and taps outside the card do nothing, so
        // the buttons are the only way out.
        Dialog(onDismissRequest = {}) {
            // The card spans 95% of the dialog window's width, leaving a small margin on each
            // side.
            Card(
                modifier = Modifier
                    .fillMaxWidth(0.95f)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // icon is a drawable resource id. The image has no content description, so
                    // accessibility services treat it as decorative.
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 16.dp)
                    )

                    // titleId wins over title: if both are set, only the resource string is shown,
                    // and if both are null no title row is drawn.
                    when {
                        titleId != null -> {
                            Text(
                                text = stringResource(titleId),
                                modifier = Modifier.padding(top = 8.dp),
                                style = robotoTypography.h4.copy(
                                    color = MaterialTheme.colors.primary
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                        title != null -> {
                            Text(
                                text = title,
                                modifier = Modifier.padding(top = 8.dp),
                                style = robotoTypography.h4.copy(
                                    color = MaterialTheme.colors.primary
                                ),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    Text(
                        text = stringResource(textId),
                        modifier = Modifier.padding(top = 8.dp),
                        textAlign = TextAlign.Center
                    )

                    WhoButton(
                        Modifier.padding(top = 8.dp),
                        buttonTextId,
                        { onAction() }
                    )

                    // The dismiss button exists only when onDismiss is non-null, and that same
                    // callback becomes its click handler.
                    onDismiss?.let {
                        WhoTextButton(
                            R.string.general_dismiss,
                            onClick = it
                        )
                    }

                    // The spacer has no size of its own, so 32dp of vertical padding on each side
                    // gives it a height of 64dp below the buttons.
                    Spacer(Modifier.padding(vertical = 32.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun WhoInfoAlertDialogPreview() {
    WHOAcademyTheme {
    }
}
