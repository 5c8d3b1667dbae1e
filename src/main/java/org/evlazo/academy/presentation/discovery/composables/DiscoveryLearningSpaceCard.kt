/*
 * Renders a full-width rounded button labelled with the organisation short name, with a light blue
 * background and centred dark blue text, and calls the caller's onClick from the lambda handed to
 * WhoRoundedButton.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun DiscoveryLearningSpaceCard(
    orgShortName: String,
    onClick: () -> Unit
) {
    WhoRoundedButton(
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = blue150
        ),
        text = orgShortName,
        textStyle = AcademyTextStyles.textStyleButton(
            textAlign = TextAlign.Center,
            color = blue700
        )
    ) {
        onClick()
    }
}
