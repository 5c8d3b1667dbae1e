/*
 * Renders the dashboard greeting: a large welcome line with the username passed as the argument to
 * a string resource, then a smaller subtitle chosen by shouldDisplayGreetings. When the flag is
 * true, the subtitle is a primary-colored prompt to complete the profile that calls
 * navigateToEditProfile on click. Otherwise it is a gray subtitle with no click handler. The Texts
 * are emitted without their own container, so the caller's layout decides how they are arranged.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray600
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.util.extensions.stringArgResource

@Composable
fun DisplayGreetings(
    username : String,
    shouldDisplayGreetings : Boolean,
    navigateToEditProfile: () -> Unit

) {
    val welcomeMessage = stringArgResource(R.string.dashboard_welcome_welcome_name, username)
    Text(
        text = welcomeMessage,
        style = robotoTypography.h3,
        modifier = Modifier.padding(top = 8.dp),
    )

    // Profile editing is reachable from here only while the flag is true, because only this branch
    // attaches a click handler.
    if (shouldDisplayGreetings) {
        Text(
            text = stringResource(id = R.string.dashboard_complete_your_profile),
            style = robotoTypography.h5,
            color = MaterialTheme.colors.primary,
            modifier = Modifier.clickable(onClick = navigateToEditProfile)
        )
    } else {
        Text(
            text = stringResource(id = R.string.dashboard_welcome_subtitle),
            style = robotoTypography.h5,
            color = gray600,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DisplayGreetingsPreview() {
    WHOAcademyTheme{
        // The flag is set to true so the preview shows the clickable prompt, and the no-op lambda
        // means clicks do nothing.
        DisplayGreetings(username = "Test user", shouldDisplayGreetings = true, navigateToEditProfile = {})
    }
}
