/*
 * Shows a circular progress spinner centred in all the space its parent allows, tinted blue500
 * unless the caller picks another colour, with a preview inside the app theme.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.blue500

@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier,
    progressColor: Color = blue500
) {
    // fillMaxSize is chained after the caller's modifier, so the column always claims the full
    // space and the centring settings place the spinner in the middle.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = progressColor)
    }
}

@Preview
@Composable
private fun LoadingScreenPreview() {
    WHOAcademyTheme {
        LoadingScreen(progressColor = blue500)
    }
}
