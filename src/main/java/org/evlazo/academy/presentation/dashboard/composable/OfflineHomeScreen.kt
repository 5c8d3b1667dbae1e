/*
 * Shows a centered offline notice (an icon, an explanation and a button that opens the My Learning
 * screen), along with a themed preview of that notice.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.composable.WhoButton
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation.destinations.MyLearningScreenDestination

/**
 * Stateless apart from the injected navigator; its only side effect is the navigation triggered by
 * the button.
 */
@Composable
fun OfflineHomeScreen(navigator: DestinationsNavigator) {
    // Filling the whole screen and centering on both axes keeps the icon, text and button grouped
    // in the middle of the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description makes accessibility services skip the icon, so the text below carries
        // the message.
        Icon(painter = painterResource(AcademyIcon.noConnection), contentDescription = null)
        // Full width lets center alignment act across the screen, and the vertical padding spaces
        // the text from the icon and the button.
        Text(
            stringResource(R.string.we_cannot_connect_with_the_who_academy_check_your_internet_connection_or_enjoy_any_downloads_you_might_have),
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // Each tap navigates to My Learning with default arguments.
        WhoButton(text = stringResource(R.string.see_downloads), onClick = {
            navigator.navigate(MyLearningScreenDestination())
        })
    }
}

@Preview
@Composable
fun OfflineHomeScreenPreview() {
    WHOAcademyTheme {
        // The empty navigator lets the preview render without a navigation graph.
        OfflineHomeScreen(EmptyDestinationsNavigator)
    }
}
